// Stand-in for Material Dialogs' GravityEnum.
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START,
    CENTER,
    END
}
