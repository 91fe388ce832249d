package com.beldavik.model.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The form fields of a direct file upload: where to post the file and the signed fields to post
 * with it. The key holds "${filename}", which the storage replaces with the file's name.
 */
public class FileUploadMetadata {
    @SerializedName("url")
    private String url;

    @SerializedName("policy")
    private String policy;

    @SerializedName("key")
    private String key;

    @SerializedName("x-amz-algorithm")
    private String xAmzAlgorithm;

    @SerializedName("x-amz-credential")
    private String xAmzCredential;

    @SerializedName("x-amz-date")
    private String xAmzDate;

    @SerializedName("x-amz-signature")
    private String xAmzSignature;

    @SerializedName("acl")
    private String acl;

    @SerializedName("Content-Type")
    private String contentType;

    @SerializedName("success_action_status")
    private String successActionStatus;

    public String getUrl() {
        return url;
    }

    public String getPolicy() {
        return policy;
    }

    public String getKey() {
        return key;
    }

    public String getxAmzAlgorithm() {
        return xAmzAlgorithm;
    }

    public String getxAmzCredential() {
        return xAmzCredential;
    }

    public String getxAmzDate() {
        return xAmzDate;
    }

    public String getxAmzSignature() {
        return xAmzSignature;
    }

    public String getAcl() {
        return acl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSuccessActionStatus() {
        return successActionStatus;
    }
}
