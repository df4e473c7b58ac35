// Stand-in for the EasySnackBar custom-view snackbar library (com.sun.easysnackbar), which no
// registry serves: only the members the app calls.
package com.sun.easysnackbar;

import java.lang.reflect.Method;

/**
 * Shows a given view over the window's content frame (android.R.id.content), at its top or
 * bottom, and removes it again after the duration.
 *
 * <p>Why Object and reflection instead of android.view.View: Robolectric never loads classes of
 * "com.sun." packages in its Android sandbox (they come from the plain class path, like the
 * JDK's), so a class here that named android.view.View in a signature would meet a different
 * View class than the app's and fail to link. Taking and returning plain objects (the generic
 * return type lets {@code View v = convertToContentView(...)} compile unchanged) and calling the
 * public Android methods through reflection on the views passed in works the same on a device
 * and in the sandbox.
 */
public class EasySnackBar {

    private static final String VIEW = "android.view.View";
    private static final String GROUP = "android.view.ViewGroup";

    private final Object anchor;
    private final Object contentView;
    private final int duration;
    private final boolean showOnTop;

    private EasySnackBar(Object anchor, Object contentView, int duration, boolean showOnTop) {
        this.anchor = anchor;
        this.contentView = contentView;
        this.duration = duration;
        this.showOnTop = showOnTop;
    }

    /** Inflates layoutRes (an android.view.View) with the context of a view of the window. */
    @SuppressWarnings("unchecked")
    public static <V> V convertToContentView(Object anyViewInWindow, int layoutRes) {
        Object frame = contentFrame(anyViewInWindow);
        Object context = call(anyViewInWindow, VIEW, "getContext", new String[0]);
        Object inflater = callStatic(anyViewInWindow, "android.view.LayoutInflater", "from",
                new String[]{"android.content.Context"}, context);
        return (V) call(inflater, "android.view.LayoutInflater", "inflate",
                new String[]{"int", GROUP, "boolean"}, layoutRes, frame, false);
    }

    public static EasySnackBar make(Object anyViewInWindow, Object contentView, int durationMs,
                                    boolean showOnTop) {
        return new EasySnackBar(anyViewInWindow, contentView, durationMs, showOnTop);
    }

    /** Adds the content view to the content frame; removes it after the duration. */
    public void show() {
        Object frame = contentFrame(anchor);
        if (frame == null) return;
        Object parent = call(contentView, VIEW, "getParent", new String[0]);
        if (load(contentView, GROUP).isInstance(parent)) {
            call(parent, GROUP, "removeView", new String[]{VIEW}, contentView);
        }
        int gravity = constant(anchor, "android.view.Gravity", showOnTop ? "TOP" : "BOTTOM");
        int matchParent = constant(anchor, "android.view.ViewGroup$LayoutParams", "MATCH_PARENT");
        int wrapContent = constant(anchor, "android.view.ViewGroup$LayoutParams", "WRAP_CONTENT");
        Object params;
        try {
            params = load(anchor, "android.widget.FrameLayout$LayoutParams")
                    .getConstructor(int.class, int.class, int.class)
                    .newInstance(matchParent, wrapContent, gravity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        call(frame, GROUP, "addView", new String[]{VIEW, "android.view.ViewGroup$LayoutParams"},
                contentView, params);
        call(contentView, VIEW, "bringToFront", new String[0]);
        Runnable remove = () -> {
            if (call(contentView, VIEW, "getParent", new String[0]) == frame) {
                call(frame, GROUP, "removeView", new String[]{VIEW}, contentView);
            }
        };
        call(frame, VIEW, "postDelayed", new String[]{"java.lang.Runnable", "long"}, remove,
                (long) duration);
    }

    /** The android.R.id.content frame of the view's window, else the view itself if a ViewGroup. */
    private static Object contentFrame(Object view) {
        if (view == null) return null;
        Object root = call(view, VIEW, "getRootView", new String[0]);
        int contentId = constant(view, "android.R$id", "content");
        Object content = call(root, VIEW, "findViewById", new String[]{"int"}, contentId);
        Class<?> viewGroup = load(view, GROUP);
        if (viewGroup.isInstance(content)) return content;
        return viewGroup.isInstance(view) ? view : null;
    }

    // ---------------------------------------------------------------- reflection on the views'
    // own classes (their class loader is the one the app's Android classes come from)

    private static Class<?> load(Object from, String name) {
        switch (name) {
            case "int":
                return int.class;
            case "long":
                return long.class;
            case "boolean":
                return boolean.class;
            default:
                try {
                    ClassLoader loader = from.getClass().getClassLoader();
                    if (loader == null) loader = EasySnackBar.class.getClassLoader();
                    return Class.forName(name, true, loader);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

    private static int constant(Object from, String className, String field) {
        try {
            return load(from, className).getField(field).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the public method name of class owner (a public type the target is) on target. */
    private static Object call(Object target, String owner, String name, String[] types,
                               Object... args) {
        return invoke(target, load(target, owner), name, types, args);
    }

    private static Object callStatic(Object from, String className, String name, String[] types,
                                     Object... args) {
        return invoke(from, load(from, className), name, types, args);
    }

    private static Object invoke(Object target, Class<?> owner, String name, String[] types,
                                 Object[] args) {
        Class<?>[] parameterTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) parameterTypes[i] = load(target, types[i]);
        try {
            Method m = owner.getMethod(name, parameterTypes);
            return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : target, args);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }
}
