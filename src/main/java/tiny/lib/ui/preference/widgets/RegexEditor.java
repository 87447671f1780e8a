/*
 * Editor view for a regular expression and a replacement string, with a live preview of their
 * effect on a sample text. Every change in either edit field, and every toggle of the show-source
 * checkbox, goes through updatePreview. updatePreview reads both fields, applies them to the
 * sample, and renders the result and the sample through toPreviewSpan. Two popup grids insert
 * pattern or replacement tokens at the caret, and arrow buttons move the caret. setPattern,
 * setReplace and setPreview rely on the child views that initViews finds, and every constructor
 * runs it first.
 */
package tiny.lib.ui.preference.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.utils.StringUtils;
import tiny.lib.ui.widget.GridPopup;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Regular expression editor view with a live preview of the result.
 *
 */
public class RegexEditor extends LinearLayout implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Sample text the pattern is run against. It is set only through setPreview and is never
     * changed by typing.
     */
    private String preview;
    /**
     * Mirrors of the two edit fields, refreshed by each updatePreview, so the getters return the
     * last typed text.
     */
    private String pattern;
    private String replace;

    /**
     * Optional; when it is null, toPreviewSpan falls back to Html.fromHtml.
     */
    private HtmlFormatter htmlFormatter;
    private ExArrayAdapter<String> patternAdapter;
    private ExArrayAdapter<String> replaceAdapter;
    /**
     * Token lists backing the two grid adapters; their order is the grid order.
     */
    private List<String> tokenPattern;
    private List<String> tokenReplacement;

    /**
     * Each popup hosts one grid, and onItemClick tells them apart by comparing the parent with the
     * grid fields.
     */
    private GridPopup patternPopup;
    private GridPopup replacePopup;
    private GridView patternGrid;
    private GridView replaceGrid;

    private View contentView;
    private EditText patternEdit;
    private EditText replaceEdit;
    private TextView previewText;
    private TextView originalText;
    private CheckBox sourceCheckBox;
    private Button patternLeftButton;
    private Button patternRightButton;
    private Button insertPatternButton;
    private Button replaceLeftButton;
    private Button replaceRightButton;
    private Button insertReplaceButton;
    private ViewGroup previewPanel;

    /**
     * A single shared instance marks whichever field fails. updatePreview removes it from both
     * texts before each new run.
     */
    private ForegroundColorSpan errorSpan;

    /**
     * Instantiates a new RegexEditor
     *
     * @param context
     */
    public RegexEditor(Context context) {
        super(context);
        this.initViews();
    }

    public RegexEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    /**
     * The three-argument LinearLayout constructor exists from API level 11.
     */
    @TargetApi(11)
    public RegexEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    /**
     * Builds the grids and popups, then finds the child views, and registers listeners last. This
     * keeps updatePreview from running before every view it reads has been found.
     */
    private void initViews() {

        errorSpan = new ForegroundColorSpan(Color.RED);
        // With attachToRoot true, inflate returns this view itself, so contentView.findViewById
        // searches the same tree as this.findViewById below.
        contentView = LayoutInflater.from(this.getContext()).inflate(LayoutIds.preference_regex_editor, this, true);

        tokenPattern = new PatternTokens(this).tokens;
        tokenReplacement = new ReplacementTokens(this).tokens;

        patternAdapter = new ExArrayAdapter<String>(this.getContext(), tokenPattern, new SimpleTextRenderer(this));
        replaceAdapter = new ExArrayAdapter<String>(this.getContext(), tokenReplacement, new SimpleTextRenderer(this));

        patternGrid = new GridView(this.getContext());
        patternGrid.setNumColumns(6);
        patternGrid.setAdapter(patternAdapter);
        patternGrid.setOnItemClickListener(this);

        replaceGrid = new GridView(this.getContext());
        replaceGrid.setNumColumns(6);
        replaceGrid.setAdapter(replaceAdapter);
        replaceGrid.setOnItemClickListener(this);

        patternPopup = GridPopup.create(patternGrid);
        replacePopup = GridPopup.create(replaceGrid);

        // Instantiates the child views
        patternEdit = (EditText) contentView.findViewById(ViewIds.pattern_edit_text);
        replaceEdit = (EditText) contentView.findViewById(ViewIds.replace_edit_text);
        patternLeftButton = (Button) contentView.findViewById(ViewIds.button_edit_left);
        patternRightButton = (Button) contentView.findViewById(ViewIds.button_edit_right);
        insertPatternButton = (Button) contentView.findViewById(ViewIds.button_insert_pattern);
        replaceLeftButton = (Button) contentView.findViewById(ViewIds.button_replace_left);
        replaceRightButton = (Button) contentView.findViewById(ViewIds.button_replace_right);
        insertReplaceButton = (Button) contentView.findViewById(ViewIds.button_insert_replace);
        previewText = (TextView) contentView.findViewById(ViewIds.preview_text);
        originalText = (TextView) contentView.findViewById(ViewIds.original_text);
        previewPanel = (ViewGroup) contentView.findViewById(ViewIds.preview_panel);
        sourceCheckBox = (CheckBox) this.findViewById(ViewIds.show_source);

        // Register listeners
        patternLeftButton.setOnClickListener(this);
        patternRightButton.setOnClickListener(this);
        insertPatternButton.setOnClickListener(this);
        replaceLeftButton.setOnClickListener(this);
        replaceRightButton.setOnClickListener(this);
        insertReplaceButton.setOnClickListener(this);
        patternEdit.addTextChangedListener(this);
        replaceEdit.addTextChangedListener(this);
        sourceCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Gets the pattern.
     *
     * @return the pattern
     */
    public String getPattern() {
        return this.pattern;
    }

    /**
     * Sets the pattern.
     *
     * @param pattern the new pattern
     */
    public void setPattern(String pattern) {
        // setText fires afterTextChanged, which re-reads the field into pattern and refreshes the
        // preview.
        this.pattern = pattern;
        patternEdit.setText(pattern);
    }

    /**
     * Gets the preview.
     *
     * @return the preview
     */
    public String getPreview() {
        return this.preview;
    }

    /**
     * Sets the preview.
     *
     * @param preview the new preview
     */
    public void setPreview(String preview) {
        this.preview = preview;

        // An empty sample hides the whole preview panel. updatePreview still runs, so both text
        // views are cleared.
        if (StringUtils.isEmpty(preview)) {
            previewPanel.setVisibility(View.GONE);
        } else {
            previewPanel.setVisibility(View.VISIBLE);
        }

        updatePreview();
    }

    /**
     * Gets the replace.
     *
     * @return the replace
     */
    public String getReplace() {
        return replace;
    }

    /**
     * Sets the replace.
     *
     * @param replace the new replace
     */
    public void setReplace(String replace) {
        this.replace = replace;
        // As with setPattern, setText triggers a preview refresh.
        replaceEdit.setText(replace);
    }

    /**
     * Sets the listener.
     *
     * @param listener the new on format html listener
     */
    public void setOnFormatHtmlListener(HtmlFormatter listener) {
        // Takes effect on the next refresh; nothing is re-rendered here.
        this.htmlFormatter = listener;
    }

    // CONTROLLER LOGIC //////////////////////////////////////////////

    private static void moveCaretLeft(EditText editText) {
        // Moves the caret one character left only when it is past the start, for example from 3 to
        // 2. A range selection collapses to a single caret, and exceptions from setSelection are
        // swallowed.
        if (editText.getText() == null) return;
        if (editText.getText().length() > 0) {
            try {
                if (editText.getSelectionStart() > 0)
                    editText.setSelection(editText.getSelectionStart() - 1);
            } catch (Exception e) {
            }
        }
    }

    private static void moveCaretRight(EditText editText) {
        if (editText.getText() == null) return;
        if (editText.getText().length() > 0) {
            try {
                // Moves only while the caret is before the end. With 5 characters, a caret at 4
                // goes to 5, but a caret at 5 stays because 5 >= 6 is false.
                if (editText.getText().length() >= editText.getSelectionStart() + 1)
                    editText.setSelection(editText.getSelectionStart() + 1);
            } catch (Exception e) {
            }
        }
    }

    private Spanned toPreviewSpan(String text) {

        // Order matters: empty text comes first, then the show-source box shows raw markup, then a
        // custom formatter is used, then Html.fromHtml.
        if (StringUtils.isEmpty(text)) {
            return new SpannableString("");
        } else if (sourceCheckBox.isChecked()) {
            return new SpannableString(text);
        } else if (htmlFormatter != null) {
            return htmlFormatter.format(text);
        } else {
            return Html.fromHtml(text);
        }
    }

    private void updatePreview() {
        // Both fields are read first so that getPattern and getReplace follow typing.
        pattern = patternEdit.getText() != null ? patternEdit.getText().toString() : "";
        replace = replaceEdit.getText() != null ? replaceEdit.getText().toString() : "";

        // Cleared up front so that a field fixed since the last run loses its red marking.
        patternEdit.getText().removeSpan(errorSpan);
        replaceEdit.getText().removeSpan(errorSpan);

        // The default result is the untouched sample. It is shown when both fields are empty or
        // when an error is caught.
        String result = preview;

        if (!StringUtils.isEmpty(pattern) || !StringUtils.isEmpty(replace)) {
            // Ignore process if preview is empty
            if (!StringUtils.isEmpty(preview)) {
                // With no replacement, the result is every match joined end to end. For example,
                // pattern \d+ on a1b22 gives 122.
                if (StringUtils.isEmpty(replace)) {

                    try {
                        Pattern compiled = Pattern.compile(pattern);
                        Matcher matcher = compiled.matcher(preview);

                        StringBuilder sb = new StringBuilder();
                        while (matcher.find())
                            sb.append(matcher.group());
                        result = sb.toString();
                    } catch (Exception e) {
                        // Invalid pattern syntax lands here and colors the whole pattern field.
                        patternEdit.getText().setSpan(errorSpan, 0, patternEdit.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                } else {
                    try {
                        Pattern compiledPattern = Pattern.compile(pattern);
                        // Compiling and searching first separates pattern errors, caught by the
                        // outer handler, from replacement errors, caught inside.
                        compiledPattern.matcher(preview).find();
                        try {
                            // For example, pattern (\w+) with <b>$1</b> on hi gives <b>hi</b>,
                            // rendered bold unless show source is checked. A reference to a
                            // missing group, such as $7, throws and marks the replace field.
                            result = preview.replaceAll(pattern, replace);
                        } catch (Exception e) {

                            replaceEdit.getText().setSpan(errorSpan, 0, replaceEdit.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    } catch (Exception e) {
                        patternEdit.getText().setSpan(errorSpan, 0, patternEdit.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }

        // The result and the sample go through the same formatting, so the source checkbox
        // switches both.
        previewText.setText(toPreviewSpan(result));
        originalText.setText(toPreviewSpan(preview));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Re-renders so both texts switch between raw source and formatted output.
        updatePreview();
    }

    // POPUPS LOGIC //////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        // Dispatches by identity among the six buttons. The insert buttons open their token popup
        // below the button.
        if (insertPatternButton == view)
            patternPopup.showAsDropDown(insertPatternButton);
        else if (insertReplaceButton == view)
            replacePopup.showAsDropDown(insertReplaceButton);
        else if (patternLeftButton == view)
            moveCaretLeft(patternEdit);
        else if (patternRightButton == view)
            moveCaretRight(patternEdit);
        else if (replaceLeftButton == view)
            moveCaretLeft(replaceEdit);
        else if (replaceRightButton == view)
            moveCaretRight(replaceEdit);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (patternGrid == parent) {
            // Inserts the token at the caret. The edit then fires afterTextChanged, which
            // refreshes the preview before the popup closes.
            if (patternEdit.getText() != null)
                patternEdit.getText().insert(patternEdit.getSelectionStart(), patternAdapter.getItem(position));
            else
                patternEdit.setText(patternAdapter.getItem(position));
            patternPopup.dismiss();
            // Returns focus to the edit field so that typing continues after the inserted token.
            patternEdit.requestFocus();
        } else if (replaceGrid == parent) {
            if (replaceEdit.getText() != null)
                replaceEdit.getText().insert(replaceEdit.getSelectionStart(), replaceAdapter.getItem(position));
            else
                replaceEdit.setText(replaceAdapter.getItem(position));
            replacePopup.dismiss();
            replaceEdit.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both edit fields. Any change in either one recomputes the whole preview from
        // both.
        updatePreview();
    }
}
