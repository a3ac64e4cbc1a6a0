package com.gartenix.android.currency.http.mvp.presenter;

import android.content.Context;

import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter attached to one view (an activity or fragment) and the context its requests use.
 * {@link #bind} creates the presenters a class names in @CreatePresenter and puts them into its
 * @PresenterVariable fields.
 */
public abstract class BasePresenter<V> {

    private V view;
    private Context context;

    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * After this the presenter no longer calls the view.
     */
    public void detachView() {
        // getView and getContext return null from here on, and callers check for it.
        view = null;
        context = null;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Creates the presenters named by the @CreatePresenter of view's class, attaches them to view
     * and context and sets each @PresenterVariable field (of view's class or its superclasses) to
     * the presenter of the field's type.
     */
    @SuppressWarnings("unchecked")
    public static List<BasePresenter> bind(Object view, Context context) {
        List<BasePresenter> presenters = new ArrayList<>();
        CreatePresenter create = view.getClass().getAnnotation(CreatePresenter.class);
        // A class without the annotation gets an empty list.
        if (create == null) {
            return presenters;
        }
        try {
            // Each type needs an accessible no-argument constructor; if one is missing, the screen
            // fails to start with IllegalStateException.
            for (Class<?> type : create.presenter()) {
                BasePresenter presenter = (BasePresenter) type.newInstance();
                presenter.attachView(view, context);
                presenters.add(presenter);
            }
            // Walks up to Object, so fields declared in base classes are filled too.
            for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!field.isAnnotationPresent(PresenterVariable.class)) {
                        continue;
                    }
                    // A field gets the first presenter, in annotation order, that fits its type; a
                    // field that no presenter fits stays unset.
                    for (BasePresenter presenter : presenters) {
                        if (field.getType().isInstance(presenter)) {
                            field.setAccessible(true);
                            field.set(view, presenter);
                            break;
                        }
                    }
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create the presenters of " + view.getClass(), e);
        }
        return presenters;
    }
}
