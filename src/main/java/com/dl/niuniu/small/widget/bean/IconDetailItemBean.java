/*
 * Gson maps a JSON object onto this detail record: title, author, head, a state that defaults to
 * 1, and three lists of nested beans for pre_img, icon_img and wallpaper. The nested types
 * implement BaseItemBean with item type 1, so each list can feed a multi-type adapter directly,
 * while the outer class is only Serializable. The getters for head and for each nested image field
 * put the result of StringDecoder.decode in front of the raw field. Each toString passes its parts
 * to StringBuilderUtil helpers.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IconDetailItemBean implements Serializable {
    @SerializedName("title") public String title;
    @SerializedName("author") public String author;
    @SerializedName("head") public String head;
    /**
     * Gson runs field initializers through the implicit no-arg constructor, so a response without
     * state leaves 1 here rather than 0.
     */
    @SerializedName("state") public int state = 1;
    @SerializedName("pre_img") public List<IconDetailPreImgDetailBean> preImg;
    @SerializedName("icon_img")
    public List<IconImgDetailBean> iconImg;
    @SerializedName("wallpaper")
    public List<WallPaperDetailBean> wallPapers;

    public String getAuthor() {
        return author;
    }

    public String getHead() {
        // String concatenation turns a null head into the text null, so this getter never returns
        // null and a missing head cannot be detected through it.
        return StringDecoder.decode("") + head;
    }

    public List<IconImgDetailBean> getIconImg() {
        return iconImg;
    }

    public List<IconDetailPreImgDetailBean> getPreImg() {
        return preImg;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public List<WallPaperDetailBean> getWallPapers() {
        return wallPapers;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIconImg(List<IconImgDetailBean> iconImg) {
        this.iconImg = iconImg;
    }

    public void setPreImg(List<IconDetailPreImgDetailBean> preImg) {
        this.preImg = preImg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWallPapers(List<WallPaperDetailBean> wallPapers) {
        this.wallPapers = wallPapers;
    }

    @Override
    public String toString() {
        // Appends decoded fragments around the preImg, wallPapers and iconImg lists, each printed
        // through its own toString or as null. It then hands title, a quote and a closing brace to
        // appendAndClose and returns that result. Author, head and state are left out.
        return StringBuilderUtil.appendAndClose(new StringBuilder().append(StringDecoder.decode("")).append(preImg)
                .append(StringDecoder.decode("")).append(wallPapers).append('\'').append(StringDecoder.decode(""))
                .append(iconImg).append(StringDecoder.decode("")), title, '\'', '}');
    }

    /**
     * One icon entry. img, name and packageName come from JSON. isSelect has no SerializedName, so
     * Gson reads it only from a key spelled isSelect.
     */
    public static class IconImgDetailBean implements BaseItemBean {
        @SerializedName("img") public String img;
        @SerializedName("name") public String name;
        @SerializedName("packageName") public String packageName;
        /**
         * False until setSelect changes it. Unlike resource, it survives both Gson and Java
         * serialization.
         */
        public boolean isSelect = false;
        /**
         * Transient, so Gson and Java serialization both skip it. A deserialized copy holds null
         * here until setResource is called again.
         */
        public transient Bitmap resource;

        public String getImg() {
            // As with getHead, a null img becomes the text null appended to the decoded prefix.
            return StringDecoder.decode("") + img;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public Bitmap getResource() {
            return resource;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setResource(Bitmap resource) {
            this.resource = resource;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String toString() {
            // Adds a decoded prefix, then img, packageName and name through appendQuoted with a
            // quote character, then the bitmap's toString, a quote and a closing brace. isSelect
            // is not printed.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendQuoted(builder, img, '\'', "");
            StringBuilderUtil.appendQuoted(builder, packageName, '\'', "");
            StringBuilderUtil.appendQuoted(builder, name, '\'', "");
            return builder.append(resource).append('\'').append('}').toString();
        }
    }

    /**
     * Preview image entry. img has no SerializedName, so Gson fills it from a key spelled img.
     * With no toString override, the outer toString prints each element as Object's class-and-hash
     * text.
     */
    public static class IconDetailPreImgDetailBean implements BaseItemBean {
        public String img;

        public String getImg() {
            // A missing img yields the decoded prefix followed by the text null.
            return StringDecoder.decode("") + img;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Wallpaper entry mapped from img_url and type.
     */
    public static class WallPaperDetailBean implements BaseItemBean {
        @SerializedName("img_url") public String imgUrl;
        /**
         * Stays 1 when the JSON omits type, because the no-arg constructor runs this initializer.
         */
        @SerializedName("type") public int type = 1;

        public String getImgUrl() {
            return StringDecoder.decode("") + imgUrl;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public int getType() {
            return type;
        }

        public void setImgUrl(String img_url) {
            this.imgUrl = img_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints imgUrl through appendQuoted after a decoded prefix, then the type number and
            // a closing brace.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendQuoted(builder, imgUrl, '\'', "");
            return builder.append(type).append('}').toString();
        }
    }
}
