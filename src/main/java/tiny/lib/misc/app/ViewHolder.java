/*
 * Holds an item view and fills annotated fields of subclasses with its child views. The view is
 * either passed in or inflated from the layout named by the class's PreferenceMeta key. The holder
 * stores itself as the view's tag, which getHolder reads back. initFields resolves each
 * ShowOnField resource name to a child view and assigns it by reflection. Static helpers show or
 * hide text views.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tiny.lib.misc.utils.ResourceUtils;
import unnamed.AppLog;
import unnamed.ContextAware;
import unnamed.PreferenceMeta;
import unnamed.ShowOnField;

public class ViewHolder extends ContextAware {
    
    public final View itemView;
    private final Context viewContext;
    
    public ViewHolder(ViewInflater<?> inflater, ViewGroup container) {
        super(inflater.getContext());
        
        this.viewContext = container.getContext();
        
        PreferenceMeta meta = getClass().getAnnotation(PreferenceMeta.class);
        
        View view;
        if (meta != null) {
            // The key is a layout resource name looked up in the container's context; inflating
            // without attaching uses the container for layout params and leaves adding the view to
            // the caller.
            int layoutId = ResourceUtils.getResourceIdByName(container.getContext(), meta.key());
            
            LayoutInflater factory = LayoutInflater.from(container.getContext());
            view = factory.inflate(layoutId, container, false);
        } else {
            view = null;
        }
        this.itemView = view;
        // set as tag; without the layout annotation there is no view, and the fields stay null.
        if (this.itemView != null) {
            this.itemView.setTag(this);
            initFields();
        }
    }        
    
    public ViewHolder(View view) {
        super(view.getContext());
        
        this.viewContext = view.getContext();
        this.itemView = view;
        this.itemView.setTag(this);
        initFields();
    }

    private void initFields() {
        List<Field> fields = new ArrayList<Field>();
        
        // Walks from the runtime class up to, but not including, ViewHolder, so fields declared in
        // ViewHolder or above are never filled, and a plain ViewHolder fills nothing.
        Class<?> current = getClass();
        while(current != ViewHolder.class) {
            fields.addAll(Arrays.asList(current.getDeclaredFields()));
            current = current.getSuperclass();
        }

        for(Field f : fields) {
            ShowOnField showOn = f.getAnnotation(ShowOnField.class);
            if (showOn != null) {
                // declared ShowOnField annotation (resource name to find)
                int id = ResourceUtils.getResourceIdByName(this.itemView.getContext(), showOn.value());
                // If no child has that id, findViewById yields null and the field is set to null.
                View foundView = this.itemView.findViewById(id);
                try {
                    f.setAccessible(true);
                    f.set(this, foundView);
                } catch (Exception e) {
                    // A failed assignment, such as a field whose type does not accept the found
                    // view, is logged, and the remaining fields are still processed.
                    AppLog.logErrorWithCause("ExViewHolder.initFields()",  e);
                }
            }
        }
    }
    
    
    public final <T extends View> T findView(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the result is
        // assigned.
        return (T)this.itemView.findViewById(id);
    }
   
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    
    public static void setTextOrHide(TextView textView, CharSequence text) {
        if (textView != null) {
            if (text != null && text.length() != 0) {
                textView.setText(text);
                setVisible(textView, true);
            } else {
                // Null or empty text hides the view and leaves its previous text in place.
                setVisible(textView, false);    
            }    
        }
    }
    
    @SuppressWarnings("unchecked")
    public static <T extends ViewHolder> T getHolder(View view) {
        Object tag = view.getTag();
        // Fails with a message rather than returning null when no holder was stored on the view.
        if (tag == null) {
            throw new NullPointerException("View does not have holder in tag");
        }
        return (T)tag;
    }
}
