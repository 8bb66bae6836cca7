package com.telrevio.healthy.p1.model;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;

/**
 * A sport record as the server sends and receives it: the fields of TB_v3_sport_data.
 */
public class SportData extends TB_v3_sport_data {
}
