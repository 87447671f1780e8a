/*
 * Base list fragment with the same lazy set-up as ExFragmentBase, with ListLoadingTask and
 * ListLazyViewTask in place of their plain counterparts. onCreateView lets ViewInjector inflate
 * the layout and otherwise keeps ListFragment's own list layout as the main view. onViewCreated
 * calls onBeforeApplyContent, then either injects views and calls onLazyViewCreated at once or
 * hands the work to HandlerFactory.runAsync. onActivityCreated calls onLazyActivityCreated
 * directly, or in lazy mode stores the bundle and signals activityCreated. setLazy affects only
 * the callbacks that run after it is called.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.concurrent.atomic.AtomicBoolean;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.HandlerFactory;

public class ExListFragmentBase  extends ListFragment implements View.OnClickListener, LazyViewHost {

    ViewGroup containerView;
    int realViewResId;
    View lazyView;
    boolean isLazy;
    /**
     * Flag and monitor used by the lazy path; only onActivityCreated sets it.
     */
    final AtomicBoolean activityCreated = new AtomicBoolean(false);
    /**
     * Saved state handed over to the lazy path, since onActivityCreated skips
     * onLazyActivityCreated in lazy mode.
     */
    Bundle activityCreatedBundle;

    public ExListFragmentBase() {
        super();
    }

    public ExListFragmentBase(Bundle args) {
        this();
        setArguments(args);
    }

    protected Animation getFadeAnimation(float startAlpha, float endAlpha, long durationMillis) {
        AlphaAnimation anim = new AlphaAnimation(startAlpha, endAlpha);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(durationMillis);
        // Fill before and after keep the start alpha during any start offset and the end alpha
        // once the animation ends, for example a fade from 1 to 0 leaves the view transparent.
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        anim.setFillBefore(true);
        return anim;
    }

    protected void setLoading(boolean loading, float animDuration) {
        TinyMiscApp.post(new ListLoadingTask(this, loading, animDuration));
    }

    protected void setLoading(boolean loading) {
        // Delegates with an animDuration of 1.
        setLoading(loading, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLazy) {
            this.activityCreatedBundle = savedInstanceState;
            // The flag is set and notify called under the same lock, so a thread checking the flag
            // under this lock cannot miss the signal; notify wakes only one waiter.
            synchronized (activityCreated) {
                activityCreated.set(true);
                activityCreated.notify();    
            }    
        } else {
            // no lazy loading
            onLazyActivityCreated(savedInstanceState);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdEx(int id) {
        // Null before onCreateView has produced a view and after the view is destroyed.
        return (T) (getView() != null ? getView().findViewById(id) : null);
    }
    
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdEx(View parent, int id) {
        return (T) (parent == null ? null : parent.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View view = ViewInjector.inflate(this, inflater, container);
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
            // ListFragment's default onCreateView builds its standard list layout, a ViewGroup, so
            // the cast in setMainView holds here.
            setMainView(view);
        }

        return view;
    }

    protected void onBeforeApplyContent(Bundle savedInstanceState) {
        
    }
    
    protected void onLazyActivityCreated(Bundle savedInstanceState) {
        
    }
       

    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
    }
      
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBeforeApplyContent(savedInstanceState);
        
        if (isLazy) {
            // run on separate thread            
            HandlerFactory.runAsync(new ListLazyViewTask(this, view, savedInstanceState));
        }
        else {
            // immediately on UI thread
            ViewInjector.inject(this, view, ExListFragmentBase.class);
            onLazyViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {
    }
    
    @Override
	public void setLoadingView(View view) {
		this.lazyView = view;
	}

    public void setErrorView(View view) {
        // NOP - not implemented in base
    }
    
    public void setMainView(View view) {
        // Throws ClassCastException if the view is not a ViewGroup.
        this.containerView = (ViewGroup)view;
    }

	@Override
	public void setLazy(boolean lazy) {
		this.isLazy = lazy;
	}
 
	
    public void post(Runnable action) {
    	TinyMiscApp.post(action);
    }
    
    public void postDelayed(Runnable action, long delay) {
    	TinyMiscApp.postDelayed(action, delay);
    }

	@Override
	public void setRealViewResId(int resId) {
		this.realViewResId = resId;		
	}
}
