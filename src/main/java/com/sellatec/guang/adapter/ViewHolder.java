/*
 * Wraps one inflated row and caches its child views by id in a SparseArray. The holder is stored
 * as the root view's tag, so a recycled row hands back the same holder and its cache. setText2
 * returns the holder so calls can be chained.
 */
package com.sellatec.guang.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private int position;
    private View root;
    private final SparseArray<View> views;

    /**
     * Inflates with the parent for layout params but attachToRoot false, so the list view adds the
     * row itself. The root is tagged with this holder.
     */
    private ViewHolder(Context context, ViewGroup parent, int layout, int position) {
        this.position = position;
        this.views = new SparseArray();
        this.root = LayoutInflater.from(context).inflate(layout, parent, false);
        this.root.setTag(this);
    }

    /**
     * A recycled view must have been created here, or the cast of its tag fails. On reuse the
     * stored position stays the one from first inflation.
     */
    public static ViewHolder obtain(Context context, View view, ViewGroup parent, int layout, int position) {
        if (view == null) {
            return new ViewHolder(context, parent, layout, position);
        }
        return (ViewHolder) view.getTag();
    }

    public View getRoot() {
        return this.root;
    }

    /**
     * The first lookup calls findViewById and caches the result; later lookups for the same id
     * skip the tree walk. A missing id caches null and is searched again each time.
     */
    public View findView(int id) {
        View view = this.views.get(id);
        if (view != null) {
            return view;
        }
        view = this.root.findViewById(id);
        this.views.put(id, view);
        return view;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    public ViewHolder setText2(int id, String text2) {
        ((TextView) findView(id)).setText(text2);
        return this;
    }
}
