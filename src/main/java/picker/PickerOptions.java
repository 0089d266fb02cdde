/*
 * Mutable set of picker settings held in public fields, which callers write directly and the
 * picker code reads. The constructor picks the layout from the picker kind and fills a six-flag
 * column mask. Every other field keeps its initializer or the Java default (null, 0 or false)
 * until assigned. Colors are ARGB ints whose 0xFF top byte makes them opaque.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import listener.OnDayChangedListener;
import listener.OnHourChangedListener;
import listener.OnMinuteChangedListener;
import listener.OnMonthChangedListener;
import listener.OnYearChangedListener;

import java.util.Calendar;

public class PickerOptions {
    /**
     * Pass TYPE_OPTIONS to get the options layout; any other value, TYPE_TIME included, selects
     * the time layout.
     */
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;
    /**
     * selectedTextColor and centerTextColor both start from this same value.
     */
    private static final int DEFAULT_CENTER_COLOR = 0xFF057DFF;
    private static final int DEFAULT_BG_COLOR = 0xFFF5F5F5;
    private static final int DEFAULT_DIVIDER_COLOR = 0xFF000000;
    private static final int DEFAULT_WHITE = 0xFFFFFFFF;

    public Context context;
    /**
     * Set only by the constructor, from pickerType.
     */
    public int layoutId;

    public int textGravity = Gravity.CENTER;
    public int gravity = Gravity.CENTER;

    //左右文本配置
    public String cancelText;
    public String submitText;

    //左右按钮
    public boolean isShowCancel;

    /**
     * 选项选择器相关参数
     */
    //选中的文本颜色
    public int selectedTextColor = DEFAULT_CENTER_COLOR;
    //中间区域文本的颜色
    public int centerTextColor = DEFAULT_CENTER_COLOR;
    //分隔线的颜色
    public int dividerColor = DEFAULT_DIVIDER_COLOR;
    //背景颜色
    public int bgColor = DEFAULT_WHITE;
    //中间背景颜色
    public int bgColorOut = DEFAULT_BG_COLOR;

    /**
     * 时间选择器相关参数
     */
    public boolean isLunar;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;

    public String dateSeparator;//日期间显示分隔符
    public String dateFormat;//时间显示格式
    public String timeSeparator;//时间间显示分隔符

    /**
     * Wheel 相关UI属性
     */
    public boolean isCenterLabel = true;
    public int textSize = 18;
    public int textSizeCenter = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int lineColor = 0xFFD5D5D5;
    public int dateColor = 0xFFFFFFFF;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacing2 = 1.6F;

    //选择器类型
    public boolean[] type ;
    /**
     * Optional wheel change listeners; they stay null until assigned.
     */
    public OnYearChangedListener wheelYearListener;
    public OnMonthChangedListener wheelMonthListener;
    public OnDayChangedListener wheelDayListener;
    public OnHourChangedListener wheelHourListener;
    public OnMinuteChangedListener wheelMinuteListener;

    public boolean isCyclic;
    public ViewGroup decorView;
    public String titleText;
    public boolean isTitleVisible;
    public boolean isDialog;
    public boolean isCenterLabelVisible;
    public boolean isDialogMode;
    /**
     * The Calendar fields are null until assigned.
     */
    public Calendar date;
    public Calendar startDate;//开始时间
    public Calendar endDate;//结束时间
    /**
     * Range bounds and the current date and time parts start at 0 until assigned.
     */
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;
    public int xOffset;
    public int yOffset;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public boolean isHighlight;

    /**
     * 构造方法
     * @param pickerType 选择器类型
     */
    public PickerOptions(int pickerType) {
        // A new array for each instance, so changing one options object's flags does not affect
        // another; its values equal those of PickerType.DEFAULT.
        this.type = new boolean[]{true, true, true, false, false, false};

        // Any value other than TYPE_OPTIONS falls through to the time layout.
        if (pickerType == TYPE_OPTIONS) {
            this.layoutId = R.layout.xui_layout_picker_view_options;
        } else {
            this.layoutId = R.layout.xui_layout_picker_view_time;
        }
    }


}
