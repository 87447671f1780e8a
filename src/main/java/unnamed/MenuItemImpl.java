/*
 * A standalone MenuItem that keeps its title, icon, checked, visible and enabled state in fields.
 * Each change is pushed to an attached MenuItemView when one is set. Every item owns a MenuBuilder
 * as its sub-menu, created at construction when none is given, and hasSubMenu reports whether that
 * builder holds entries. Setters that take a resource id resolve strings and drawables through the
 * parent menu's context, so they need a parent.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import tiny.lib.misc.TinyMiscApp;

public final class MenuItemImpl implements MenuItem {

    /**
     * Not null after construction, because the constructor creates an empty builder when none is
     * passed. createSubMenu later replaces it.
     */
    private MenuBuilder subMenu;
    /**
     * The optional view mirror. Each setter updates it only after it has been attached with
     * setMenuItemView.
     */
    private MenuItemView itemView;
    private boolean checkable = false, checked = false, visible = true, enabled = true;
    private Drawable icon;
    private String title, titleCondensed;
    private int itemId;
    private int groupId;
    private int order;
    private MenuItem.OnMenuItemClickListener clickListener;
    private View actionView;
    private MenuBuilder parentMenu;

    /**
     * All public constructors lead here. With a null parent, the sub-menu takes the
     * application-wide context from TinyMiscApp instead.
     */
    private MenuItemImpl(MenuBuilder parent, MenuBuilder submenu, int itemId, int groupId, int order) {
        this.itemId = itemId;
        this.groupId = groupId;
        this.order = order;
        this.parentMenu = parent;
        this.subMenu = submenu;

        if (this.subMenu == null)
            this.subMenu = new MenuBuilder(parent != null ? parent.getContext() : TinyMiscApp.getContext(), this);
    }

    public MenuItemImpl(MenuBuilder parent) {
        // The item id, group id and order all default to 0.
        this(parent, 0, 0, 0);
    }

    public MenuItemImpl(MenuBuilder parent, int itemId, int groupId, int order) {
        this(parent, null,  itemId, groupId, order);
    }

    public MenuItemImpl(MenuBuilder parent, MenuBuilder subMenu) {
        this(parent, subMenu, 0, 0, 0);
    }

    @Override
    public final int getItemId() {
        return itemId;
    }

    @Override
    public final int getGroupId() {
        return groupId;
    }

    @Override
    public final int getOrder() { return order; }

    @Override
    public final MenuItem setTitle(CharSequence title) {
        // A null title is stored as an empty string by calling this method again with "", so
        // getTitle returns null only before any setTitle call.
        if (title != null) {
            this.title = title.toString();
            if (itemView != null)
                itemView.setTitle(title.toString());
        } else
            setTitle("");

        return this;
    }

    @Override
    public final MenuItem setTitle(int title) {
        // Resource id 0 clears the title to an empty string. Any other id is looked up through
        // parentMenu's context, so this overload needs a non-null parent.
        if (title != 0)
            setTitle(parentMenu.getContext().getString(title));
        else
            setTitle("");

        return this;
    }

    @Override
    public final CharSequence getTitle() {
        return title;
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence title) {
        // Unlike setTitle, a null condensed title leaves the previous value in place, and nothing
        // is pushed to a view.
        if (title != null)
            titleCondensed = title.toString();
        return this;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return titleCondensed;
    }

    @Override
    public final MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        if (itemView != null)
            itemView.setIcon(icon);
        return this;
    }

    @Override
    public final MenuItem setIcon(int icon) {
        // Id 0 leaves the current icon unchanged instead of clearing it. Other ids load the
        // drawable through the parent menu's resources.
        if (icon != 0)
            setIcon(parentMenu.getContext().getResources().getDrawable(icon));

        return this;
    }

    @Override
    public final Drawable getIcon() {
        return icon;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public final Intent getIntent() {
        return null;
    }

    @Override
    public final MenuItem setShortcut(char arg0, char arg1) {
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char arg0) {
        return this;
    }

    @Override
    public final char getNumericShortcut() {
        return 0;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char arg0) {
        return this;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public final MenuItem setCheckable(boolean checkable) {
        // This value is only stored. setChecked does not consult it, so an item can report checked
        // without being checkable.
        this.checkable = checkable;
        return this;
    }

    @Override
    public final boolean isCheckable() {
        return checkable;
    }

    @Override
    public final MenuItem setChecked(boolean checked) {
        // The field is updated before the view, so isChecked matches even when no view is
        // attached.
        this.checked = checked;
        if (itemView != null)
            itemView.setChecked(checked);
        return this;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final MenuItem setVisible(boolean visible) {
        this.visible = visible;
        if (itemView != null)
            itemView.setVisible(visible);
        return this;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final MenuItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (itemView != null)
            itemView.setEnabled(enabled);
        return this;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean hasSubMenu() {
        // True only when the sub-menu holds entries, since every item has a sub-menu object even
        // while it is empty.
        return subMenu.size() > 0;
    }

    @Override
    public final SubMenu getSubMenu() {
        return subMenu;
    }

    /**
     * Returns the same object as getSubMenu, typed as MenuBuilder for callers that need its own
     * methods.
     */
    public final MenuBuilder getSubMenuItems() {
        return subMenu;
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        clickListener = menuItemClickListener;
        return this;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public final void setShowAsAction(int actionEnum) {
    }

    @Override
    public final MenuItem setShowAsActionFlags(int actionEnum) {
        return null;
    }

    @Override
    public final MenuItem setActionView(View view) {
        return null;
    }

    @Override
    public final MenuItem setActionView(int resId) {
        return null;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        return null;
    }

    public final SubMenu createSubMenu() {
        // Replaces any existing sub-menu, dropping its entries. It uses the parent's context, so
        // it needs a parent menu even though the constructor accepts null.
        return subMenu = new MenuBuilder(parentMenu.getContext(), this);
    }

    public final MenuBuilder getParentMenu() { return parentMenu; }

    /**
     * Attaching pushes none of the current values into the view. Passing null detaches it, and the
     * setters then update only the fields.
     */
    public final void setMenuItemView(MenuItemView menuItemView) {
        itemView = menuItemView;
    }

    public final void refreshView() {
        // Does nothing while no view is attached.
        if (itemView != null)
            itemView.refresh();
    }

    public final void attachActionView(View actionView) {
        this.actionView = actionView;
    }
}
