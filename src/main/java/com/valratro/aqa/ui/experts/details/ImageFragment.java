/*
 * Shows one image out of a list of URLs, picked by position, and opens a full-screen viewer over
 * the whole list when tapped. An empty first URL makes it show the tenant's expert background
 * drawable. When cropping is requested and the position is 0, Glide loads a bitmap, and a
 * background job runs face detection and cuts a width-by-width square. The square is centred
 * vertically, or taken from the top when a face sits high. The square is shown as a
 * RoundedBitmapDrawable on the main thread. Every other case is a plain Glide load of the URL at
 * the position.
 */
package com.valratro.aqa.ui.experts.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valratro.aqa.R;
import com.valratro.utils.network.TenantConfiguration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends Fragment {
    /**
     * Arguments go into a Bundle so they survive fragment recreation; with no cropImage key the
     * fragment treats cropping as off.
     */
    public static ImageFragment instance(@NonNull ArrayList<String> limageUrl, @NonNull int limagePosition) {
        final ImageFragment imageFragment = new ImageFragment();
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageUrl", limageUrl);
        bundle.putInt("imagePosition", limagePosition);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    /**
     * A null cropImage throws NullPointerException when it is unboxed for putBoolean.
     */
    public static ImageFragment instance(@NonNull ArrayList<String> limageUrl, @NonNull int limagePosition, Boolean cropImage) {
        final ImageFragment imageFragment = new ImageFragment();
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageUrl", limageUrl);
        bundle.putInt("imagePosition", limagePosition);
        bundle.putBoolean("cropImage", cropImage);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the fragment to have been built by one of the instance methods; without
        // arguments getArguments returns null.
        final List<String> imageUrl = getArguments().getStringArrayList("imageUrl");
        final int imagePosition = getArguments().getInt("imagePosition");
        // A missing key means no crop.
        final boolean cropImage = getArguments().containsKey("cropImage") ?
                getArguments().getBoolean("cropImage") : false;

        final ImageView imageView = view.findViewById(R.id.image);
        imageView.setOnClickListener((__) -> {
            // The list must hold at least one entry. An empty first entry turns the tap into a
            // no-op whatever the position.
            if (!TextUtils.isEmpty(imageUrl.get(0))) {
                new ImageViewer.Builder<>(getContext(), imageUrl)
                        .setStartPosition(imagePosition)
                        .hideStatusBar(false)
                        .setBackgroundColor(getResources().getColor(R.color.black_trans))
                        .show();
            }
        });

        // With a null list no image is loaded.
        if (imageUrl != null) {

            // Only the first entry is tested, so a list starting with an empty string always shows
            // the fallback, even for another position.
            if (TextUtils.isEmpty(imageUrl.get(0))) {
                try {
                    Glide.with(this)
                            .load(TenantConfiguration.getExpertBackgroundDrawable())
                            .into(imageView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (cropImage && imagePosition == 0) {
                try {
                    final RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                    Glide
                        .with(this)
                        .asBitmap()
                        .load(imageUrl.get(imagePosition))
                        .apply(options)
                        .into(new BitmapImageViewTarget(imageView) {
                            // Glide hands the decoded bitmap here instead of setting it. The
                            // detection and cropping job runs on the io scheduler, and its result
                            // is delivered on the main thread.
                            @Override
                            protected void setResource(Bitmap loadedImage) {
                                // Crop to a square, moved to the top when a face sits in the upper part of the image
                                Observable
                                        .create((ObservableEmitter<RoundedBitmapDrawable> emitter) -> {
                                            // A detector is built for each image and released in
                                            // finally, so it is freed even when cropping throws.
                                            final FaceDetector detector = new FaceDetector.Builder(ImageFragment.this.getContext().getApplicationContext())
                                                    .setTrackingEnabled(false)
                                                    .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                                                    .build();
                                            try {
                                            // Worked example: for an 800 by 1200 bitmap, oldHeight
                                            // is 600, height is 600 - 400 = 200 and bottom is 800,
                                            // so the square spans rows 200 to 1000, centred.
                                            final int oldHeight = loadedImage.getHeight()/2;
                                            // For a bitmap wider than tall, such as 800 by 600,
                                            // the square cannot fit. createBitmap then throws
                                            // IllegalArgumentException, and onError falls back to
                                            // an uncropped load.
                                            int height = loadedImage.getHeight() / 2 - loadedImage.getWidth() / 2;
                                            int bottom = loadedImage.getWidth();
                                            // When the detector is not operational, the centred
                                            // crop is kept.
                                            if(detector.isOperational()) {
                                                final SparseArray<Face> faces = detector.detect(new Frame.Builder().setBitmap(loadedImage).build());
                                                // Any one face above the threshold moves the crop to
                                                // the top; later faces cannot undo it.
                                                for (int i=0; i < faces.size(); i++) {
                                                    final Face face = faces.valueAt(i);
                                                    // A face centre is its top y plus half its height,
                                                    // truncated to int. The threshold is 0.8 of half the
                                                    // bitmap height, i.e. 40% of the full height: 480
                                                    // for a 1200-high bitmap.
                                                    if ((int) (face.getPosition().y + face.getHeight() / 2f) < oldHeight * 0.8) {
                                                        height = 0;
                                                    }
                                                }
                                            }
                                            // Takes a square whose side is the bitmap width,
                                            // starting at the chosen row.
                                            final Bitmap imageBitmap = Bitmap.createBitmap(loadedImage, 0, height, bottom, bottom);
                                            final RoundedBitmapDrawable roundDrawable =
                                                    RoundedBitmapDrawableFactory.create(ImageFragment.this.getContext().getApplicationContext().getResources(), imageBitmap);

                                            emitter.onNext(roundDrawable);
                                            emitter.onComplete();
                                            } finally {
                                                // Runs after the emitter calls or after any throw
                                                // inside the try.
                                                detector.release();
                                            }
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<RoundedBitmapDrawable>() {
                                            @Override
                                            public void onSubscribe(final Disposable d) {

                                            }

                                            @Override
                                            public void onNext(final RoundedBitmapDrawable roundDrawable) {
                                                // Delivered on the main thread because of observeOn.
                                                imageView.setImageDrawable(roundDrawable);
                                            }

                                            @Override
                                            public void onError(final Throwable e) {
                                                // Only IllegalArgumentException, such as a crop that
                                                // does not fit, triggers the plain reload. Other
                                                // errors leave the view without the loaded image.
                                                // The reload uses the application context, so it is
                                                // not tied to this fragment's lifecycle.
                                                if (e instanceof IllegalArgumentException) {
                                                    Glide.with(ImageFragment.this.getContext().getApplicationContext())
                                                            .load(imageUrl.get(imagePosition))
                                                            .into(imageView);
                                                }
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });

                            }
                        });

                } catch (Exception ex) {
                    // Only exceptions thrown while building the Glide request land here; failures
                    // in the crop job arrive in onError instead.
                    ex.printStackTrace();
                }
            } else {
                try {
                    // A position outside the list throws IndexOutOfBoundsException, which the
                    // catch prints.
                    Glide.with(this)
                            .load(imageUrl.get(imagePosition))
                            .into(imageView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Plain inflation without data binding; onViewCreated finds the image view by id.
        final View view = inflater.inflate(R.layout.framgment_image, container, false);

        return view;
    }
}
