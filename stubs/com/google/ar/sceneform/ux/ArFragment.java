// Stand-in for Sceneform's ArFragment (com.google.ar.sceneform.ux, not served) with a stand-in for the device's tracking: a tap on its view hits a floor plane 1 m below the camera, one view pixel to one millimetre, written from the app's callers.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ar.core.Anchor;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;

/**
 * The camera looks straight down; a tap at view point (x, y) hits the floor at
 * ((x - width / 2) / 1000, -1, (y - height / 2) / 1000) metres, so two taps 300 px and 400 px apart
 * on the two axes are 0.5 m apart.
 */
public class ArFragment extends Fragment {

    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private ArSceneView arSceneView;
    private OnTapArPlaneListener onTapArPlaneListener;
    private final Plane floor = new Plane() {
        @Override
        public Type getType() {
            return Type.HORIZONTAL_UPWARD_FACING;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        int slop = ViewConfiguration.get(inflater.getContext()).getScaledTouchSlop();
        float[] down = new float[2];
        arSceneView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                down[0] = event.getX();
                down[1] = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.hypot(event.getX() - down[0], event.getY() - down[1]) <= slop
                    && onTapArPlaneListener != null) {
                Pose pose = Pose.makeTranslation((event.getX() - v.getWidth() / 2f) / 1000f, -1f,
                        (event.getY() - v.getHeight() / 2f) / 1000f);
                onTapArPlaneListener.onTapPlane(new FloorHit(pose), floor, event);
            }
            return true;
        });
        return arSceneView;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }

    private static final class FloorHit extends HitResult {
        private final Pose pose;

        FloorHit(Pose pose) {
            this.pose = pose;
        }

        @Override
        public Pose getHitPose() {
            return pose;
        }

        @Override
        public Anchor createAnchor() {
            return new FixedAnchor(pose);
        }
    }

    /** An anchor that stays where it was made. */
    private static final class FixedAnchor extends Anchor {
        private final Pose pose;

        FixedAnchor(Pose pose) {
            this.pose = pose;
        }

        @Override
        public Pose getPose() {
            return pose;
        }

        @Override
        public TrackingState getTrackingState() {
            return TrackingState.TRACKING;
        }

        @Override
        public void detach() {
        }

        @Override
        public boolean equals(Object o) {
            return o == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }
}
