package com.weldeno.commonlib.model;

/**
 * The market region of a symbol: Shanghai/Shenzhen, Hong Kong or the US.
 */
public enum SymbolRegionType {
    CN, HK, US
}
