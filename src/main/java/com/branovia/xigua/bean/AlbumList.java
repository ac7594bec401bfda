/*
 * Adds a list of Album entries to the inherited status and message.
 */
package com.branovia.xigua.bean;

import java.util.List;

public class AlbumList extends BaseBean {
    public List<Album> data;
}
