/*
 * Builds a two-wheel province and city picker from the bundled asset area.json. Both constructors
 * read and parse that file into provinceList, cityMap and areaMap before the view has any
 * children. onFinishInflate then inflates the wheels and fills them from those fields through the
 * CitycodeUtil singleton, so the data must be loaded before inflation finishes. Selection changes
 * go to listener objects that receive this picker, and the getters read the wheels' current text
 * when called.
 */
package com.telmevia.usopenaccount.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmevia.R;
import com.weldeno.commonlib.utils.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市选择器
 */

public class CityPicker extends LinearLayout {
    ScrollerNumberPicker provincePicker, cityPicker;
    OnSelectingListener listener;
    CitycodeUtil citycodeUtil;
    int provinceIndex = -1;
    int cityIndex = -1;
    private String cityString;
    private String cityCodeString;
    private int areaIndex = -1;
    private Context context;
    /**
     * Province entries in the order they appear under area0, since Gson keeps a JsonObject's
     * members in insertion order.
     */
    private List<Cityinfo> provinceList = new ArrayList<>();
    /**
     * Lists of Cityinfo keyed by the member names under area1; onFinishInflate looks one list up
     * by the first province code.
     */
    HashMap<String, List<Cityinfo>> cityMap = new HashMap<>();
    private HashMap<String, List<Cityinfo>> areaMap = new HashMap<>();
    @SuppressLint("HandlerLeak")
    Handler handler = new CityPickerHandler(this);

    /**
     * 默认构建
     *
     * @param context
     */
    public CityPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    /**
     * 默认构建
     *
     * @param context
     * @param attrs
     */
    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    /**
     * 得到province, city, area 的信息
     *
     */
    private void getaddressinfo() {
        // Each of the three calls parses s again from scratch. If a named member is absent,
        // getAsJsonObject yields null and the loop inside the parser throws.
        JSONParser js = new JSONParser();
        String s = FileUtil.readAssets(context, "area.json");
        provinceList = js.getJSONParserResult(s, "area0");
        cityMap = js.getJSONParserResultArray(s, "area1");
        areaMap = js.getJSONParserResultArray(s, "area2");
    }

    /**
     *  把数据和对应的省份组装起来
     *
     */
    public static class JSONParser {
        /**
         * Reads an object of id-to-name pairs; for example {"11":"A"} yields one Cityinfo with id
         * 11 and name A.
         */
        public List<Cityinfo> getJSONParserResult(String JSONString,
                                                  String objectName) {

            List<Cityinfo> carList = new ArrayList<Cityinfo>();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObj = jsonParser.parse(JSONString).getAsJsonObject();
            JsonObject subObj = jsonObj.getAsJsonObject(objectName);
            for (Map.Entry<String, JsonElement> entry : subObj.entrySet()) {

                Cityinfo c = new Cityinfo();
                c.setCity_name(entry.getValue().getAsString());
                c.setId(entry.getKey());
                carList.add(c);
            }
            System.out.println(carList.size());
            return carList;
        }

        /**
         * Reads an object whose values are arrays of two-element arrays, name first and id second.
         * For example {"k":[["A","1"],["B","2"]]} maps k to two Cityinfo entries, A/1 and B/2. An
         * inner array with fewer than two elements throws.
         */
        public HashMap<String, List<Cityinfo>> getJSONParserResultArray(
                String JSONString, String objectName) {

            HashMap<String, List<Cityinfo>> map = new HashMap<String, List<Cityinfo>>();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObj = jsonParser.parse(JSONString).getAsJsonObject();
            JsonObject subObj = jsonObj.getAsJsonObject(objectName);
            for (Map.Entry<String, JsonElement> entry : subObj.entrySet()) {
                List<Cityinfo> list = new ArrayList<Cityinfo>();
                JsonArray array = entry.getValue().getAsJsonArray();

                for (int i = 0; i < array.size(); i++) {
                    Cityinfo city = new Cityinfo();
                    city.setCity_name(array.get(i).getAsJsonArray().get(0)
                            .getAsString());
                    city.setId(array.get(i).getAsJsonArray().get(1)
                            .getAsString());
                    list.add(city);
                }

                map.put(entry.getKey(), list);
            }

            return map;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.city_picker, this);
        citycodeUtil = CitycodeUtil.getSingleton();
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);

        // getProvince runs before getProvince_list_code is read, and the city wheel starts from
        // the code at index 0, matching the province wheel's default of 0 so both wheels line up
        // at start.
        provincePicker.setData(citycodeUtil.getProvince(provinceList));
        provincePicker.setDefault(0);

        cityPicker.setData(citycodeUtil.getCity(cityMap, citycodeUtil.getProvince_list_code().get(0)));
        cityPicker.setDefault(0);

        // The listeners are attached last, so the setDefault calls above run before any listener
        // exists.
        provincePicker
                .setOnSelectListener(new ProvinceSelectListener(this));
        cityPicker.setOnSelectListener(new CityPickerSelectListener(this));
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.listener = onSelectingListener;
    }

    /**
     * 左右和右边滑动选择对象 正在被选择
     */
    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    /**
     * 得到city的 code值
     *
     * @return String
     */
    public String getCity_code_string() {
        return cityCodeString;
    }

    /**
     * 得到city的中文名称
     *
     * @return String 中文名字
     */
    public String getCity_string() {
        // Joins the two texts with no separator, so province text A and city text B give AB;
        // cityString is overwritten by each getter.
        cityString = provincePicker.getSelectedText()
                + cityPicker.getSelectedText();
        return cityString;
    }

    public String getCity_Area(){
        // Despite the method name, this returns the province wheel's text.
        cityString = provincePicker.getSelectedText();
        return cityString;
    }
    public String getCity_city(){
        cityString = cityPicker.getSelectedText();
        return cityString;
    }
}
