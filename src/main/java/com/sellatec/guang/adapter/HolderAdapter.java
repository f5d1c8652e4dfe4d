/*
 * Base list adapter over a raw List of items with a single row layout. getView gets a ViewHolder,
 * either reused from the recycled row's tag or newly inflated, and then calls the subclass's
 * bindView with that holder and the item at the position. Item ids are the positions themselves.
 */
package com.sellatec.guang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class HolderAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so changes to it show up after notifyDataSetChanged. A null
     * list makes getCount throw.
     */
    protected List items;
    protected Context context;
    protected LayoutInflater inflater;
    protected final int layoutRes;

    public HolderAdapter(Context context, List list, int layout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.layoutRes = layout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when items are inserted or removed.
        return position;
    }

    /**
     * The holder comes from the recycled view when there is one. bindView must therefore set every
     * field it uses, or stale values from an earlier row remain.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = createHolder(position, view, parent);
        bindView(viewHolder, getItem(position));
        return viewHolder.getRoot();
    }

    private ViewHolder createHolder(int position, View view, ViewGroup parent) {
        return ViewHolder.obtain(context, view, parent, layoutRes, position);
    }

    public abstract void bindView(ViewHolder holder, Object obj);
}
