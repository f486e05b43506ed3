/*
 * Gson target for a list under the package key. Each PackageMapDetailBean carries name, pkg, a
 * pkg_list string array and a type that defaults to 1. Neither class implements Serializable. The
 * entry's toString prints every field through StringBuilderUtil.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class PackageMapListBean {
    @SerializedName("package") public List<PackageMapDetailBean> packages;
    public List<PackageMapDetailBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackageMapDetailBean> packages) {
        this.packages = packages;
    }

    public static class PackageMapDetailBean {
        @SerializedName("name") public String name;
        @SerializedName("pkg") public String packageName;
        /**
         * A JSON string array becomes String[]. It stays null when pkg_list is absent.
         */
        @SerializedName("pkg_list") public String[] packageList;
        /**
         * Left at 1 when type is missing, because the no-arg constructor runs this initializer.
         */
        @SerializedName("type") public int type = 1;

        public String getName() {
            return name;
        }

        public String[] getPackageList() {
            // Returns the array itself, so writing to its elements changes this bean.
            return packageList;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageList(String[] packageList) {
            this.packageList = packageList;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendQuoted(builder, packageName, '\'', "");
            StringBuilderUtil.appendQuoted(builder, name, '\'', "");
            // Arrays.toString gives bracketed, comma-separated elements, for example [a, b], or
            // null for a missing array. It goes through appendText instead of appendQuoted, so no
            // quote character wraps it.
            StringBuilderUtil.appendText(builder, Arrays.toString(packageList), "");
            return builder.append(type).append('}').toString();
        }
    }
}
