/*
 * Wraps a list of DataEntity rows together with a SystemTime string.
 */
package com.weldeno.commonlib.model;

import java.util.List;

public class Model {

	public List<DataEntity> Data;
	public String SystemTime;

	public class DataEntity {
		public String Symbol;
		public String Name;
		public String ChineseName;
		public int StockType;
		public String ExchangeCode;
		public int Type;
		public String InsertDate;
		public String PinYin;
		public String ChangeFromPreviousClose;
		public String PercentChangeFromPreviousClose;
		public String Currency;
		public int Sort;
		public int Status;
		public boolean IsPosition;
		public int Id;

		/**
		 * Sets only five fields, so StockType, Sort and the other fields stay 0, false or null.
		 * Because DataEntity is a non-static inner class, creating one needs an enclosing Model
		 * instance.
		 */
		public DataEntity(String symbol, String name, String chineseName, int type, String pinyin){
			this.Symbol = symbol;
			this.Name = name;
			this.ChineseName = chineseName;
			this.PinYin = pinyin;
			this.Type = type;
		}
	}
}
