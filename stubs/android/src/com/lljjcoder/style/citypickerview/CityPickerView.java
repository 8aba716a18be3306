// Stands in for lljjcoder city picker's CityPickerView: a dialog of province/city/district lists over a small table.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    // province|city:district,district|... ; a leading * marks Hong Kong, Macau and Taiwan
    private static final String[] DATA = {
            "广东省|广州市:天河区,越秀区|深圳市:南山区,福田区",
            "浙江省|杭州市:西湖区,上城区|宁波市:海曙区,鄞州区",
            "江苏省|南京市:玄武区,鼓楼区|苏州市:姑苏区,吴中区",
            "四川省|成都市:锦江区,武侯区|绵阳市:涪城区,游仙区",
            "*香港特别行政区|香港岛:中西区,湾仔区|九龙:油尖旺区,深水埗区"};

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private final List<String[]> rows = new ArrayList<>();
    private final ListView[] lists = new ListView[3];
    private int p, c, d;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A Dialog of three ListViews stands in for the library's popup of three linked wheels, and
     * the rows are rebuilt from DATA on each call.
     */
    public void showCityPicker() {
        rows.clear();
        for (String row : DATA) {
            if (config.isShowGAT() || !row.startsWith("*")) rows.add(row.replace("*", "").split("\\|"));
        }
        p = c = d = 0;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", v -> {
            if (listener != null) listener.onCancel();
            hide();
        }));
        TextView title = button("选择地区", null);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", v -> {
            if (listener != null) {
                String[] city = rows.get(p)[c + 1].split(":");
                // These beans carry only names, while the library's beans also carry ids.
                listener.onSelected(new ProvinceBean(rows.get(p)[0]), new CityBean(city[0]),
                        new DistrictBean(city[1].split(",")[d]));
            }
            hide();
        }));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        float dp = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(context);
            lists[i].setOnItemClickListener((parent, view, pos, id) -> {
                if (level == 0) {
                    p = pos;
                    c = d = 0;
                } else if (level == 1) {
                    c = pos;
                    d = 0;
                } else {
                    d = pos;
                }
                refresh();
            });
            row.addView(lists[i], new LinearLayout.LayoutParams(0, (int) (config.getVisibleItems() * 40 * dp), 1));
        }
        root.addView(row);
        refresh();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setOnCancelListener(di -> {
            if (listener != null) listener.onCancel();
        });
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private TextView button(String text, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(40, 30, 40, 30);
        if (click != null) {
            tv.setTextColor(0xFF1E88E5);
            tv.setOnClickListener(click);
        }
        return tv;
    }

    private void refresh() {
        List<String> provinces = new ArrayList<>(), cities = new ArrayList<>();
        for (String[] r : rows) provinces.add(r[0]);
        String[] row = rows.get(p);
        for (int i = 1; i < row.length; i++) cities.add(row[i].split(":")[0]);
        lists[0].setAdapter(adapter(provinces, p));
        lists[1].setAdapter(adapter(cities, c));
        lists[2].setAdapter(adapter(Arrays.asList(row[c + 1].split(":")[1].split(",")), d));
    }

    private ArrayAdapter<String> adapter(List<String> items, final int selected) {
        boolean custom = config.getCustomItemLayout() != 0;
        return new ArrayAdapter<String>(context, custom ? config.getCustomItemLayout() : android.R.layout.simple_list_item_1,
                custom ? config.getCustomItemTextViewId() : android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                v.setBackgroundColor(position == selected ? 0xFFE3F2FD : Color.TRANSPARENT);
                return v;
            }
        };
    }
}
