/*
 * Implements Menu and SubMenu on its own, keeping MenuItemImpl entries in insertion order in one
 * list. The add and addSubMenu overloads create an item bound to this builder, set its title,
 * append it and return the item or its submenu; lookups, group operations and removals scan that
 * list front to back. A submenu links to the item that opened it through parentItem, which
 * getItem() and setIcon use. Shortcut checks, identifier actions, header views and qwerty mode are
 * accepted but have no effect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class MenuBuilder implements Menu, SubMenu, Iterable<MenuItemImpl> {

    private Context context;
    /**
     * Item this menu hangs under; the boolean constructor leaves it null, and
     * addSubMenu(CharSequence) fills it in afterwards.
     */
    private MenuItemImpl parentItem;
    private String headerTitle;
    private Drawable headerIcon;

    private boolean isSubmenu;

    private ArrayList<MenuItemImpl> items;

    public MenuBuilder(Context context, boolean isSubmenu) {
        // Passing null resolves to the MenuItemImpl constructor, since a boolean parameter cannot
        // take null.
        this(context, null);
        this.isSubmenu = isSubmenu;
    }

    public MenuBuilder(Context context, MenuItemImpl parentItem) {
        this.parentItem = parentItem;
        this.context = context;
        items = new ArrayList<MenuItemImpl>();
    }

    @Override
    public final MenuItem add(CharSequence title) {
        // Uses the owner-only MenuItemImpl constructor, so no id, group or order is passed from
        // here.
        MenuItemImpl item = new MenuItemImpl(this);
        item.setTitle(title);
        items.add(item);
        return item;
    }

    @Override
    public final MenuItem add(int titleRes) {
        MenuItemImpl item = new MenuItemImpl(this);
        item.setTitle(titleRes);
        items.add(item);
        return item;
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        // Id, group and order go to the item as given; findItem, removeItem and the group methods
        // later match on them.
        MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(title);
        items.add(item);
        return item;
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(titleRes);
        items.add(item);
        return item;
    }

    @Override
    public final SubMenu addSubMenu(CharSequence title) {
        // Builds the child menu first, then the item carrying it, then back-links the child so its
        // getItem() and setIcon reach that item.
        MenuBuilder newMenu = new MenuBuilder(context, false);
        MenuItemImpl item = new MenuItemImpl(this, newMenu);
        newMenu.parentItem = item;
        item.setTitle(title);
        items.add(item);
        return item.getSubMenuItems();
    }

    @Override
    public final SubMenu addSubMenu(int titleRes) {
        // Unlike the CharSequence overload, the submenu comes from item.createSubMenu() rather
        // than a builder made here.
        MenuItemImpl item = new MenuItemImpl(this);
        item.setTitle(titleRes);
        items.add(item);
        return item.createSubMenu();
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(title);
        items.add(item);
        return item.createSubMenu();
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(titleRes);
        items.add(item);
        return item.createSubMenu();
    }

    @Override
    public final int addIntentOptions(int arg0, int arg1, int arg2, ComponentName arg3, Intent[] arg4, Intent arg5, int arg6, MenuItem[] arg7) {
        // Every call fails with a RuntimeException.
        throw new RuntimeException("addIntentOptions not implemented!");
    }

    @Override
    public final void clear() {
        // Removes from the end so the ArrayList never shifts remaining elements; the list ends
        // empty.
        for (int i = items.size() - 1; i >= 0; i--)
            items.remove(i);
    }

    @Override
    public final void close() {

    }

    @Override
    public final MenuItem findItem(int id) {
        // Linear scan; with duplicate ids the first added item wins, and null comes back when none
        // matches.
        MenuItemImpl target = null;
        for (MenuItemImpl item : items) {
            if (item.getItemId() == id) {
                target = item;
                break;
            }
        }
        return target;
    }

    @Override
    public final MenuItem getItem(int position) {
        // Positions follow insertion order; an out-of-range position throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public final MenuItem getItem() {
        return parentItem;
    }

    @Override
    public final boolean hasVisibleItems() {
        // Stops at the first visible item; an empty menu yields false.
        boolean hasAny = false;
        for (MenuItemImpl item : items) {
            hasAny = item.isVisible();
            if (hasAny)
                break;
        }
        return hasAny;
    }

    @Override
    public final boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final Iterator<MenuItemImpl> iterator() {
        // Live iterator over the backing list, so removing through it removes items from the menu.
        return items.iterator();
    }

    @Override
    public final boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public final void removeGroup(int groupId) {
        // Matches are gathered first and removed in a second pass, because removing inside the
        // for-each would throw ConcurrentModificationException.
        ArrayList<MenuItemImpl> removeItems = new ArrayList<>();
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == groupId)
                removeItems.add(item);
        }

        for (MenuItemImpl item : removeItems)
            items.remove(item);
    }

    @Override
    public final void removeItem(int id) {
        MenuItemImpl target = null;
        for (MenuItemImpl item : items) {
            if (item.getItemId() == id) {
                target = item;
                break;
            }
        }
        // With no match target stays null; the list holds no nulls, so remove(null) changes
        // nothing.
        items.remove(target);
    }

    @Override
    public final void setGroupCheckable(int groupId, boolean checkable, boolean orderChangeAllowed) {

        // orderChangeAllowed is ignored; only the checkable flag of items in the group changes.
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == groupId)
                item.setCheckable(checkable);
        }
    }

    @Override
    public final void setGroupEnabled(int groupId, boolean enabled) {

        for (MenuItemImpl item : items) {
            if (item.getGroupId() == groupId)
                item.setEnabled(enabled);
        }
    }

    @Override
    public final void setGroupVisible(int groupId, boolean visible) {

        for (MenuItemImpl item : items) {
            if (item.getGroupId() == groupId)
                item.setVisible(visible);
        }
    }

    @Override
    public final void setQwertyMode(boolean isQwerty) {

    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final SubMenu setHeaderIcon(int iconRes) {
        // A zero resource id keeps the previous icon; zero title ids and null titles below are
        // likewise ignored.
        if (iconRes != 0)
            headerIcon = context.getResources().getDrawable(iconRes);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable icon) {
        headerIcon = icon;
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(int titleRes) {
        if (titleRes != 0)
            headerTitle = context.getString(titleRes);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence title) {
        // Stored as a String, so styling spans on the title are dropped.
        if (title != null)
            headerTitle = title.toString();
        return this;
    }

    @Override
    public final SubMenu setHeaderView(View view) {

        return this;
    }

    @Override
    public final void clearHeader() {

    }

    @Override
    public final SubMenu setIcon(int iconRes) {
        // Forwards to the parent item, so parentItem must be set; a zero id is ignored.
        if (iconRes != 0)
            parentItem.setIcon(iconRes);
        return this;
    }

    @Override
    public final SubMenu setIcon(Drawable icon) {
        parentItem.setIcon(icon);
        return this;
    }

    public final Context getContext() {
        return context;
    }

    public final MenuItemImpl getParentItem() {
        return parentItem;
    }
}
