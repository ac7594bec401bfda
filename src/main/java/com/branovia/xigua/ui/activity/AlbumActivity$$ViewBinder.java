/*
 * Connects AlbumActivity's views from the inflated layout to its fields through ButterKnife's
 * Finder. Each of tv_edit, rcl_album, tv_add and iv_back is looked up as a required view, three
 * are cast into the activity's fields, and click listeners built from this binder and the target
 * are attached to tv_edit, tv_add and iv_back. unbind clears only the three fields, so the
 * activity may touch them only between bind and unbind.
 */
package com.branovia.xigua.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class AlbumActivity$$ViewBinder<T extends AlbumActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the Finder reports if the view is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view.setOnClickListener(new AlbumEditClickListener(this, target));
        target.rclAlbum = finder.castView(finder.findRequiredView(source, R.id.rcl_album, "field 'rclAlbum'"), R.id.rcl_album, "field 'rclAlbum'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(new AlbumAddClickListener(this, target));
        // iv_back gets a listener but no field, so the activity keeps no reference to it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new AlbumBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvEdit = null;
        target.rclAlbum = null;
        target.tvAdd = null;
    }
}
