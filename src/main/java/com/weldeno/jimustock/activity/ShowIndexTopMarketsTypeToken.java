/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<TopViewMarketsInfo> available at
 * runtime for Gson deserialization.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.TopViewMarketsInfo;

import java.util.ArrayList;

class ShowIndexTopMarketsTypeToken
  extends TypeToken<ArrayList<TopViewMarketsInfo>>
{
  final ShowIndexActivity activity;
  
  ShowIndexTopMarketsTypeToken(ShowIndexActivity activity)
  {
    this.activity = activity;
  }
}
