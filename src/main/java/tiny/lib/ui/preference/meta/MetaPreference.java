/*
 * Builds a vertical LinearLayout that holds an inflated preference row with a title, a summary and
 * an optional widget container, and keeps one untyped value for subclasses to render. Construction
 * runs initView. It reads the title, summary and background from XML attributes, sets the value
 * from getDefaultValue, asks createWidgetView for a widget and calls initAttributes before the
 * widget is bound, so these hooks run inside the superclass constructor. Value changes flow
 * through setValueInternal or refresh, which rebuild the summary, call onBindView on the widget
 * and re-run the widget bindings. setValueIfAllowed wraps setValue with the ChangeGuard check and
 * the PreferenceApplier call, and row clicks go through onClick.
 */
package tiny.lib.ui.preference.meta;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tiny.lib.misc.utils.StringUtils;
import tiny.lib.ui.widget.TypedArrays;
import unnamed.LayoutIds;
import unnamed.LayoutSpec;
import unnamed.ViewIds;

/**
 * Base class for the meta preference widgets.
 */
public class MetaPreference extends LinearLayout implements View.OnClickListener {

    public static final PreferenceBinder DEFAULT_BINDER = new VisibilityBinder();

    /**
     * Decorates the widget of a preference.
     */
    public interface WidgetDecorator {
    }

    public MetaPreference(Context context)
    {
        super(context);
        initView(null, 0);
    }

    public MetaPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MetaPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * When set, visibility reads and writes go to this outer view instead of to this layout.
     */
    private ViewGroup wrapper;
    private LayoutInflater inflater;
    private TextView summaryView;
    private TextView titleView;
    private LinearLayout customViewContainer;
    private View customView;
    private Set<WidgetDecorator> decorators;
    private View baseView;
    /**
     * Each binding's binder is re-run after value, enabled and visibility changes.
     */
    private List<ViewBinding> bindings;

    protected ChangeGuard onPreferenceChangeListener;
    protected PreferenceApplier onPreferenceChangedListener;
    protected PreferenceClickListener onPreferenceClickListener;

    /**
     * Show/hide the widget container
     * @param visible - visible state
     */
    public void setWidgetVisible(boolean visible) {
        customViewContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        bindings = new ArrayList<>();
        // getPreferenceView is overridable and is called here, inside the constructor, so subclass
        // fields with initializers are not yet assigned when it runs.
        baseView = getPreferenceView();

        setOrientation(VERTICAL);
        baseView.setOnClickListener(this);

        // baseView is added first so the findViewById calls below can reach its title, summary and
        // container views.
        addView(baseView, LayoutSpec.newRelative(LayoutSpec.MATCH_PARENT, LayoutSpec.MATCH_PARENT).getLayoutParams());

        titleView = (TextView) findViewById(ViewIds.tv_title);
        summaryView = (TextView) findViewById(ViewIds.tv_summary);
        customViewContainer = (LinearLayout) findViewById(ViewIds.pref_custom_view);

        if (attrs != null) {
            // text and title both set the title, and hint and summary both set the summary. The
            // later read wins, so title overrides text when both are given.
            TypedArray a = TypedArrays.obtain(getContext(), attrs, android.R.attr.text);
            if (a != null) {
                if (a.hasValue(0)) {
                    setTitle(a.getString(0));
                }
                a.recycle();
            }
            a = TypedArrays.obtain(getContext(), attrs, android.R.attr.title);
            if (a != null) {
                if (a.hasValue(0)) {
                    setTitle(a.getString(0));
                }
                a.recycle();
            }
            a = TypedArrays.obtain(getContext(), attrs, android.R.attr.hint);
            if (a != null) {
                if (a.hasValue(0)) {
                    setSummary(a.getString(0));
                }
                a.recycle();
            }
            a = TypedArrays.obtain(getContext(), attrs, android.R.attr.summary);
            if (a != null) {
                if (a.hasValue(0)) {
                    setSummary(a.getString(0));
                }
                a.recycle();
            }
            a = TypedArrays.obtain(getContext(), attrs, android.R.attr.background);
            if (a != null) {
                if (a.hasValue(0)) {
                    // If the background attribute holds no resource id, the platform list selector
                    // is used.
                    setBackgroundResource(a.getResourceId(0, android.R.drawable.list_selector_background));
                }
                a.recycle();
            }
        }

        // The value is set before createWidgetView and initAttributes so both can read the
        // default.
        value = getDefaultValue(); // Set base Object value
        customView = createWidgetView(); // Create inner view;
        decorators = new HashSet<>();

        initAttributes(attrs, defStyle); // Pre-init attributes;

        if (customView != null) {
            customViewContainer.addView(customView, LayoutSpec.newRelative(LayoutSpec.WRAP_CONTENT, LayoutSpec.WRAP_CONTENT).center().getLayoutParams());
            customViewContainer.setVisibility(View.VISIBLE);
            // The widget is bound once with the initial value so it doesn't show stale content.
            onBindView(customView); // Init custom view (widget) with default values;
            applyDecorators();
        }

        applyWidgetBindings();
    }

    public CharSequence getSummary() {
        return summaryView.getText();
    }

    private boolean showValueInSummary;

    /**
     * Allow to show value in the summary.
     * @param value  - value flag
     */
    public void setShowValueInSummary(boolean value) {
        showValueInSummary = value;
        refresh();
    }

    /**
     * The summary text as given, before formatting; refresh rebuilds the shown text from it
     * whenever the value changes.
     */
    private String originSummary;


    public void setSummary(CharSequence summary) {
        originSummary = summary != null  ?summary.toString() : null;
        setSummaryInt(summary);
    }

    /**
     * Choosing the text: each %value% is replaced by the value string, so "Level: %value%" with
     * value 3 shows "Level: 3". Otherwise, with showValueInSummary on, a non-empty value string
     * replaces the summary. An empty summary shows the value string or nothing.
     */
    public void setSummaryInt(CharSequence summary) {
        originSummary = summary != null ? summary.toString() : null;
        if (StringUtils.isEmpty(summary)) {
            summaryView.setVisibility(View.GONE);
            // With an empty summary and value display off, the view is hidden and its old text is
            // left untouched.
            if (!showValueInSummary) {
                return;
            }
        } else {
            summaryView.setVisibility(View.VISIBLE);
        }
        summaryView.setText(
                StringUtils.isEmpty(summary)
                        ? (showValueInSummary ? getValueStr() : "")
                        : (
                            summary.toString().indexOf("%value%")>=0
                                ? summary.toString().replace("%value%", getValueStr())
                                : (
                                    showValueInSummary
                                        ? (StringUtils.isEmpty(getValueStr()) ? summary.toString() : getValueStr())
                                        : summary.toString()
                                )
                        )
        );
    }

    private String getValueStr() {
        return getValue() != null ? getValue().toString() : "";
    }

    public void setSummary(int summaryResId) {
        // Non-positive ids clear the summary instead of looking up a resource.
        if (summaryResId > 0) {
            setSummary(getContext().getString(summaryResId));
        } else {
            setSummary(null);
        }
    }

    public CharSequence getTitle()
	{
		return titleView.getText();
	}

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleResId) {
        if (titleResId > 0) {
            setTitle(getContext().getString(titleResId));
        } else {
            setTitle(null);
        }
    }

    public void setOnPreferenceChangeListener(ChangeGuard listener) {
        onPreferenceChangeListener = listener;
    }

    public void setOnPreferenceChangedListener(PreferenceApplier listener) {
        onPreferenceChangedListener = listener;
    }

    public void setOnPreferenceClickListener(PreferenceClickListener listener) {
        onPreferenceClickListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // View.setEnabled does not cascade to children, so the row parts and every
        // widget-container child are set one by one.
        baseView.setEnabled(enabled);
        summaryView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        for (int i=0;i<customViewContainer.getChildCount();i++) {
            customViewContainer.getChildAt(i).setEnabled(enabled);
        }
        applyWidgetBindings();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Clicks belong to the inner row and are routed through onClick to the
        // PreferenceClickListener, so an outer listener is refused with a RuntimeException.
        throw new RuntimeException("You can't set on click listener on the " + this.getClass().getSimpleName());
    }

    protected CharSequence getOriginalSummary() {
        return originSummary;
    }

    protected LayoutInflater getLayoutInflater() {
        // The inflater is created on first use and cached.
        if (inflater != null) {
            return inflater;
        } else {
            return inflater = LayoutInflater.from(getContext());
        }
    }

    protected View getPreferenceView() {
        return getLayoutInflater().inflate(LayoutIds.base_meta_pref, this, false);
    }

    protected Object getDefaultValue() {
        return null;
    }

    protected View createWidgetView() {
        return null;
    }

    protected void initAttributes(AttributeSet attrs, int defStyleAttr) {

    }

    protected void onPreUpdate() {

    }

    protected void onClickPrepare(View view) {

    }

    private Object value;

    public <T> T getValue() {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller.
        return (T) value;
    }

    public void setValue(Object val) {
        setValueInternal(val, true);
    }

    /**
     * With refresh on, the summary is rebuilt as well. With it off, only the widget and decorators
     * are updated and the summary keeps the old value.
     */
    public void setValueInternal(Object val, boolean refresh) {
        value = val;
        if (refresh) {
            refresh();
        } else {
            onBindView(customView);
            applyDecorators();
        }
        applyWidgetBindings();
    }

    private void applyDecorators() {
        for (WidgetDecorator decorator :  decorators) {

        }
    }

    protected void onBindView(View view) {

    }

    private void applyWidgetBindings() {
        for (ViewBinding binding : bindings) {
            binding.binder.bind(this, binding);
        }
    }

    public void setValueIfAllowed(Object val) {
        // With no guard set, every value is accepted. A refusing guard leaves the value unchanged
        // and the applier uncalled.
        if (onPreferenceChangeListener == null || onPreferenceChangeListener.canChange()) {
            setValue(val);
            if (onPreferenceChangedListener != null) {
                onPreferenceChangedListener.apply(this);
            }
        }
    }

    /**
     * Skips the guard and the applier but still redraws everything.
     */
    protected void setValueDontListen(Object val) {
        value = val;
        refresh();
    }

    protected final void refresh() {
        // onPreUpdate runs first so subclasses can adjust state before the summary is reformatted
        // from originSummary and the widget is rebound.
        onPreUpdate();
        setSummary(originSummary);
        onBindView(customView);
        applyDecorators();
        applyWidgetBindings();
    }

    @Override
    public void onClick(View v) {
        onClickPrepare(v);
        if (onPreferenceClickListener != null) {
            onPreferenceClickListener.onPreferenceClick(this);
        }
    }

    @Override
    public int getVisibility() {
        return wrapper != null ? wrapper.getVisibility() : super.getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        if (wrapper != null) {
            // Visibility is written only when it differs, but the bindings re-run either way.
            if (wrapper.getVisibility() != visibility) {
                wrapper.setVisibility(visibility);
            }
        } else {
            if (super.getVisibility() != visibility) {
                super.setVisibility(visibility);
            }
        }
        applyWidgetBindings();
    }

    public final boolean isShowValueInSummary() {
        return showValueInSummary;
    }

    public void setWrapper(ViewGroup wrapper) {
        this.wrapper = wrapper;
    }
}
