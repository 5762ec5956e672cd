/*
 * Creates views from a class name for a LayoutInflater and, below API 21, wires the
 * android:onClick attribute by hand. createViewSafely tries LayoutInflater.createView first and
 * falls back to createViewByReflection only when that throws InflateException.
 * applyOnClickAttribute reads onClick from the attribute set and, if no view was passed, builds
 * one through createViewSafely. It then attaches a DeclaredOnClickListener. That listener finds
 * its target method lazily on the first click by walking the view's context chain, then caches
 * both the method and the context that declares it.
 */
package com.wellatro.nightmode.inflate;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewInflaterHelper{

    /**
     * Returns null for an empty name or for any failure other than InflateException. Because the
     * prefix is null, name must be a fully qualified class name.
     */
    @Nullable
    public static View createViewSafely(LayoutInflater layoutInflater, String name, AttributeSet attributeSet){
        if(TextUtils.isEmpty(name)){
            return null;
        }
        View view = null;
        try{
            view = layoutInflater.createView(name, null, attributeSet);
        }catch(InflateException ife){
            ife.printStackTrace();
            // Retries through the view's own (Context, AttributeSet) constructor, loaded with the
            // inflater context's class loader.
            view = createViewByReflection(layoutInflater, name, attributeSet);
        }catch(Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * asSubclass throws ClassCastException for a non-View class, and getConstructor finds only a
     * public two-argument constructor. Any such failure is caught below, printed, and turned into
     * a null result.
     */
    public static View createViewByReflection(LayoutInflater layoutInflater, String name, AttributeSet attributeSet){
        View view = null;
        try{
            Context context = layoutInflater.getContext();
            Class<? extends View> clazz = context.getClassLoader().loadClass(name).asSubclass(View.class);
            if(clazz != null){
                Constructor<? extends View> constructor = clazz.getConstructor(Context.class, AttributeSet.class);
                if(constructor != null){
                    view = constructor.newInstance(context, attributeSet);
                    // A ViewStub built this way is given the same inflater, so its later inflate
                    // call uses it.
                    if(view instanceof ViewStub){
                        ViewStub viewStub = (ViewStub)view;
                        viewStub.setLayoutInflater(layoutInflater);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return view;
    }

    // Below API 21, binds an android:onClick attribute to a method found in the view's context chain
    public static View applyOnClickAttribute(View view, String name, Context context, AttributeSet attributeSet){
        // On API 21 and above the view is returned exactly as given, with no listener attached.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return view;
        }
        // Only the onClick attribute is requested, so index 0 holds its value.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.onClick});
        String onClickName = typedArray.getString(0);
        if(onClickName == null){
            return view;
        }
        // A missing view is created here so the listener has a target. If creation fails, the
        // result is null.
        if(view == null){
            view = createViewSafely(LayoutInflater.from(context), name, attributeSet);
            if(view == null){
                return null;
            }
        }
        // The listener keeps the view so it can resolve the method from the view's context at
        // click time.
        view.setOnClickListener(new DeclaredOnClickListener(view, onClickName));
        typedArray.recycle();
        return view;
    }

    /**
     * clickMethod and hostContext stay null until the first click, are then set together by
     * resolveClickMethod, and are reused by every later click.
     */
    public static class DeclaredOnClickListener implements View.OnClickListener{

        public final View view;
        public final String methodName;
        public Method clickMethod;
        public Context hostContext;

        public DeclaredOnClickListener(@NonNull View viewe, @NonNull String methodName){
            this.view = viewe;
            this.methodName = methodName;
        }

        // Walks the context and its base contexts until one declares methodName(View)
        private void resolveClickMethod(@Nullable Context context, @NonNull String methodName){
            // Restricted contexts are skipped. A ContextWrapper is unwrapped through
            // getBaseContext, and any other kind of context ends the walk. Only public methods
            // match because getMethod is used.
            while(context != null){
                try{
                    if(!context.isRestricted()){
                        Method method = context.getClass().getMethod(methodName, View.class);
                        if(method != null){
                            clickMethod = method;
                            hostContext = context;
                            return;
                        }
                    }
                }catch(NoSuchMethodException e){
                    //ignore
                }
                if(context instanceof ContextWrapper){
                    context = ((ContextWrapper)context).getBaseContext();
                }else{
                    context = null;
                }
            }
            // Reached only when the whole chain has no match. The id part of the message is empty
            // when the view has no id.
            final int id = view.getId();
            final String idText = id == View.NO_ID ? "" : " with id '"
                    + view.getContext().getResources().getResourceEntryName(id) + "'";
            throw new IllegalStateException("Could not find method " + methodName
                    + "(View) in a parent or ancestor Context for android:onClick "
                    + "attribute defined on view " + view.getClass() + idText);
        }

        @Override
        public void onClick(@NonNull View view){
            // A failed resolve throws IllegalStateException here, before invoke is reached.
            if(clickMethod == null){
                resolveClickMethod(this.view.getContext(), methodName);
            }
            try{
                // The method runs on the context that declared it, with the clicked view as its
                // argument. Exceptions it throws arrive wrapped in InvocationTargetException and
                // are rethrown as IllegalStateException.
                clickMethod.invoke(hostContext, view);
            }catch(IllegalAccessException e){
                throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
            }catch(InvocationTargetException e){
                throw new IllegalStateException("Could not execute method for android:onClick", e);
            }
        }
    }

}
