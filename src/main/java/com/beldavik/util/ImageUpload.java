/*
 * Runs the avatar upload as a chain of asynchronous steps started by the constructor. It fetches
 * signed upload metadata for the file's MIME type, posts the file with those form fields to the
 * URL in the metadata, then sets the current user's avatar to the resulting key. Each step starts
 * the next from its success callback. A failure ends the chain through onFailure with a bracketed
 * stage tag: [0] metadata, [1] rejected upload, [2] upload call failure, [3] user update.
 */
package com.beldavik.util;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.User;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.model.network.response.FileUploadMetadata;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ImageUpload {
    private String contentType;
    private Uri uri;
    private FileUploadMetadata fileUploadMetadata;
    private String key;

    public ImageUpload(Uri uri){
        this.uri = uri;
        this.contentType = getMimeType(uri);
        // setup runs at once, so a request goes out as soon as the object exists; contentType is
        // null here when the extension is unknown.
        setup();
    }

    public void setup() {
        DataManagerImpl.getInstance().getFileUploadMetadata(contentType, new DefaultCallback.SingleCache<FileUploadMetadata>() {
            @Override
            public void onData(FileUploadMetadata data) {
                // Stored for uploadToS3, which reads all the form fields and the key from it.
                fileUploadMetadata = data;
                uploadToS3();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ImageUpload.this.onFailure(errorResponse.getMessage() + " [0]");
            }
        });
    }

    private void uploadToS3() {
        // The URI's path is used directly as a file path.
        final File file = new File(uri.getPath());
        DataManagerImpl.getInstance().uploadUserAvatar(fileUploadMetadata.getUrl(),
                fileUploadMetadata.getPolicy(),
                fileUploadMetadata.getKey(),
                fileUploadMetadata.getxAmzAlgorithm(),
                fileUploadMetadata.getxAmzCredential(),
                fileUploadMetadata.getxAmzDate(),
                fileUploadMetadata.getxAmzSignature(),
                fileUploadMetadata.getAcl(),
                fileUploadMetadata.getContentType(),
                fileUploadMetadata.getSuccessActionStatus(),
                file,
                new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // Any "${filename}" in the metadata key is replaced by the file's
                            // name, so "avatars/${filename}" with photo.png becomes
                            // "avatars/photo.png". That key is what setUserAvatar stores.
                            key = fileUploadMetadata.getKey().replace("${filename}", file.getName());
                            updateUser(key);
                        } else {
                            ImageUpload.this.onFailure(Timp.getContext().getString(R.string.info_message_unhandled_error) + " [1]");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        ImageUpload.this.onFailure(Timp.getContext().getString(R.string.info_message_unhandled_error) + " [2]");
                    }
                });
    }

    private void updateUser(String key) {
        DataManagerImpl.getInstance().setUserAvatar(DataManagerImpl.getInstance().getCurrentUserId(), key, new DefaultCallback.SingleCache<User>() {
            @Override
            public void onData(User data) {
                ImageUpload.this.onSuccess(data);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ImageUpload.this.onFailure(errorResponse.getMessage() + " [3]");
            }
        });
    }

    /**
     * Looks up the MIME type from the extension of the URI's path, so "/pics/photo.jpg" gives
     * "jpg" and then "image/jpeg". Returns null for a null URI or for an extension the platform
     * does not know.
     */
    public static String getMimeType(Uri uri) {
        String mimeType = null;
        if (uri == null)
            return null;

        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
        if (fileExtension != null)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        return mimeType;
    }

    /**
     * Called from the network callback once the avatar is set; onFailure receives the message with
     * its stage tag.
     */
    public abstract void onSuccess(User user);
    public abstract void onFailure(String message);
}
