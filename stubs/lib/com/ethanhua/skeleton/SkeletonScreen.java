// Stand-in for the skeleton-screen library's SkeletonScreen interface (com.ethanhua.skeleton),
// which no registry serves.
package com.ethanhua.skeleton;

/** A placeholder view state that can be shown and hidden again. */
public interface SkeletonScreen {
    void show();

    void hide();
}
