/*
 * Binds PasswordManagerActivity's three view fields from its layout and clears them on unbind. It
 * follows the same lookup rules as the other bindings, and unbind may run only once.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class PasswordManagerActivity_ViewBinding implements Unbinder
{
    private PasswordManagerActivity target;
    
    @UiThread
    public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target)
    {
        // Uses the window's decor view as root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target, View source)
    {
        this.target = target;
        
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.toModfiyPassword = Utils.findRequiredViewAsType(source, R.id.to_modfiy_password, "field 'toModfiyPassword'", TextView.class);
        target.toForgetPassword = Utils.findRequiredViewAsType(source, R.id.to_forget_password, "field 'toForgetPassword'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        PasswordManagerActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulling the fields releases the views, so the activity must not touch them afterwards.
        target.commonTitleLayout = null;
        target.toModfiyPassword = null;
        target.toForgetPassword = null;
    }
}
