/*
 * Reply of getLiketextResult: a Process value plus entries holding QuestionId, OptionId, Input and
 * CategoryId.
 */
package com.telmevia.usopenaccount.model;

import java.util.List;

public class LikeTestResult {

  public int Process;
  public List<ResultEntity> Result;
  public class ResultEntity{

    public int QuestionId;
  public int OptionId;
    public String Input;
    public int CategoryId;

  }
}
