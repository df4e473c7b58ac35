// Stand-in for the skeleton-screen library's Skeleton entry point (com.ethanhua.skeleton), which
// no registry serves: only bind(RecyclerView), the one the app calls.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
