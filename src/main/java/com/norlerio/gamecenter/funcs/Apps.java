package com.norlerio.gamecenter.funcs;

public class Apps {

    public static void GetList(String key) {
        User.Send("APPS_GETLIST", "apps.get_list", "key", key);
    }

    public static void GetDetail(String uniq_id) {
        User.Send("APPS_GETDETAIL", "apps.get_detail", "uniq_id", uniq_id);
    }
}
