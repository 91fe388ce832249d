package com.beldavik.model.data.model;

import com.beldavik.model.helper.ImageContent;

import java.io.Serializable;

/**
 * Profile picture of a user, professional, admin, center or branch building in three sizes,
 * filled by AvatarJsonConverter from {url, thumb: {url}, icon: {url}}.
 */
public class Avatar implements ImageContent, Serializable {

    private String url;
    private String thumb;
    private String icon;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
