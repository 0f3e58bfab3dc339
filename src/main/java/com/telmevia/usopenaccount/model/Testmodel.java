/*
 * Holds one answer: a question plus either an option id as text (12 gives "12") or free Input; the
 * other stays null.
 */
package com.telmevia.usopenaccount.model;

public class Testmodel {
   public int QuestionId;
   public String OptionId;
   public String  Input;


   public Testmodel(int QuestionId ,int OptionId){
      this.QuestionId=QuestionId;
      this.OptionId=OptionId+"";
   }
   public Testmodel(int QuestionId ,String Input){
      this.QuestionId=QuestionId;
      this.Input=Input;
   }
}
