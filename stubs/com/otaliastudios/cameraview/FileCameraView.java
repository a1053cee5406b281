// Stand-in for the camera device behind otaliastudios CameraView (served, but no camera under Robolectric): takePicture() hands the listeners the JPEG named by the system property scanner.camera.picture.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The real CameraView in every other respect; layouts name this class where the app's code names
 * CameraView. Without the setting, takePicture() goes to the real camera.
 */
public class FileCameraView extends CameraView {

    public FileCameraView(Context context) {
        super(context);
    }

    public FileCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void takePicture() {
        String path = System.getProperty("scanner.camera.picture");
        if (path == null || path.isEmpty()) {
            super.takePicture();
            return;
        }
        PictureResult.Stub stub = new PictureResult.Stub();
        try {
            stub.data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            mCameraCallbacks.dispatchError(new CameraException(e, CameraException.REASON_PICTURE_FAILED));
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(stub.data, 0, stub.data.length, bounds);
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        mCameraCallbacks.dispatchOnPictureShutter(false);
        mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
