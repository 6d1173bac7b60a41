package com.norlerio.gamecenter.funcs;

public class Rank {

    public static void GetList(String key, String offset, String count) {
        User.Send("RANK_GETLIST", "rank.get_list", "key", key, "offset", offset, "count", count);
    }
}
