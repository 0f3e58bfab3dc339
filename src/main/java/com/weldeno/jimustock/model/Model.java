/*
 * Holds market data as a system time string plus a list of DataEntity rows, each describing one
 * instrument with its symbol, names, pinyin, exchange, price change and flags. DataEntity is an
 * inner, non-static class, so every row is tied to an enclosing Model instance. The outer
 * accessors store and return the list reference itself, so changes made through the returned list
 * are visible in this Model.
 */
package com.weldeno.jimustock.model;

import java.util.List;

/**
 * Jimustock-Android-project
 * <p/>
 * 市场信息Model
 */
public class Model {
    /**
     * Null until setData is called; callers iterating getData must check for null, while an empty
     * list simply yields no rows.
     */
    private List<DataEntity> Data;
    private String SystemTime;

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setSystemTime(String SystemTime) {
        this.SystemTime = SystemTime;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public String getSystemTime() {
        return SystemTime;
    }

    /**
     * Because the class is not static, it can only be created from an existing Model, for example
     * model.new DataEntity(...).
     */
    public class DataEntity {
        private int Status;
        private String Symbol;
        private String InsertDate;
        private String ExchangeCode;
        private String PercentChangeFromPreviousClose;
        private String Name;
        /**
         * Read through isIsPosition, the accessor name formed from this field name; it defaults to
         * false.
         */
        private boolean IsPosition;
        private String ChineseName;
        private int Type;
        private String ChangeFromPreviousClose;
        private String Currency;
        private int StockType;
        private String PinYin;
        private int Sort;
        /**
         * Zero until setId is called, so a freshly constructed row has Id 0.
         */
        private int Id;

        /**
         * Sets only Symbol, Name, ChineseName, Type and PinYin; every other field keeps its
         * default until its setter is called: 0 for the ints such as Id, Sort and StockType, false
         * for IsPosition and null for the strings. There is no no-argument constructor.
         */
        public DataEntity(String Symbol, String Name, String ChineseName, int Type, String PinYin) {
            this.Symbol = Symbol;
            this.Name = Name;
            this.ChineseName = ChineseName;
            this.PinYin = PinYin;
            this.Type = Type;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public void setExchangeCode(String ExchangeCode) {
            this.ExchangeCode = ExchangeCode;
        }

        public void setPercentChangeFromPreviousClose(String PercentChangeFromPreviousClose) {
            this.PercentChangeFromPreviousClose = PercentChangeFromPreviousClose;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setIsPosition(boolean IsPosition) {
            this.IsPosition = IsPosition;
        }

        public void setChineseName(String ChineseName) {
            this.ChineseName = ChineseName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setChangeFromPreviousClose(String ChangeFromPreviousClose) {
            this.ChangeFromPreviousClose = ChangeFromPreviousClose;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
        }

        public void setStockType(int StockType) {
            this.StockType = StockType;
        }

        public void setPinYin(String PinYin) {
            this.PinYin = PinYin;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getStatus() {
            return Status;
        }

        public String getSymbol() {
            return Symbol;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public String getExchangeCode() {
            return ExchangeCode;
        }

        public String getPercentChangeFromPreviousClose() {
            return PercentChangeFromPreviousClose;
        }

        public String getName() {
            return Name;
        }

        public boolean isIsPosition() {
            return IsPosition;
        }

        public String getChineseName() {
            return ChineseName;
        }

        public int getType() {
            return Type;
        }

        public String getChangeFromPreviousClose() {
            return ChangeFromPreviousClose;
        }

        public String getCurrency() {
            return Currency;
        }

        public int getStockType() {
            return StockType;
        }

        public String getPinYin() {
            return PinYin;
        }

        public int getSort() {
            return Sort;
        }

        public int getId() {
            return Id;
        }
    }
}
