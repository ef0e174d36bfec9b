// Stand-in for PictureSelector's copy of RxPermissions' Permission: one permission and whether it was granted.
package com.luck.picture.lib.permissions;

public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
