// Stand-in for Sceneform (com.google.ar.sceneform.rendering, not served): a renderable made from an inflated Android layout, written from the app's callers.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    private final View view;

    private ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int resourceId;

        public Builder setView(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
            return this;
        }

        /** Inflates the layout now; the future is already complete. */
        public CompletableFuture<ViewRenderable> build() {
            return CompletableFuture.completedFuture(new ViewRenderable(LayoutInflater.from(context).inflate(resourceId, null)));
        }
    }
}
