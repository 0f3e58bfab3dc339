package com.weldeno.jimustock.utils;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

/**
 * TypeToken subclass whose generic superclass records ArrayList<CapitalSymbol>, so getType()
 * returns that parameterized type for Gson.
 */
class PortfolioTypeToken extends TypeToken<ArrayList<CapitalSymbol>> {

	final DefaultPortfolioLoader loader;

	PortfolioTypeToken(DefaultPortfolioLoader loader) {
		this.loader = loader;
	}
}
