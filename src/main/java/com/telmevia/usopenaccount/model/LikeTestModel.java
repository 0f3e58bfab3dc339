/*
 * Models the survey that getLiketext reads from riskSurvey: each group holds questions, and each
 * question holds options. All three classes order ascending by their Order field through
 * compareTo, so sorting a list of any of them puts the lowest Order first.
 */
package com.telmevia.usopenaccount.model;

import java.util.List;

public class LikeTestModel implements Comparable{

	public int Id;

	public String Title;

	public int Order;

	public List<QuestionsesEntity> Questionses;




	public class QuestionsesEntity implements Comparable {
		public int Id;
		public String Title;
		public int Order;
		public int Type;
		public int ParentId;
		public String AppField;
		public String Question;
		public List<OptionsEntity> Options;
		@Override
		public int compareTo(Object another) {
			QuestionsesEntity t=(QuestionsesEntity)another;
			if(this.Order>t.Order){
				return 1;
			}else  if(this.Order==t.Order){
				return 0;
			}else {
				return -1;
			}
		}
	}

	public class OptionsEntity implements Comparable{

	public int Id;
	public String OptionValue;
	public int Questionid;
	public int Order;
		@Override
		public int compareTo(Object another) {
			OptionsEntity t=(OptionsEntity)another;
			if(this.Order>t.Order){
				return 1;
			}else  if(this.Order==t.Order){
				return 0;
			}else {
				return -1;
			}
		}
	}

	@Override
	public int compareTo(Object another) {
		LikeTestModel t=(LikeTestModel)another;
		if(this.Order>t.Order){
			return 1;
		}else  if(this.Order==t.Order){
			return 0;
		}else {
			return -1;
		}
	}
}
