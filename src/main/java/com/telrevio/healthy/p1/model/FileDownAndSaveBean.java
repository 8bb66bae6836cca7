/*
 * Four string fields, data_from, file_name, down_url and save_path, each read and written through
 * a getter and setter pair. Nothing is validated, and all four start as null until set.
 */
package com.telrevio.healthy.p1.model;

public class FileDownAndSaveBean {

    private String data_from;
    private String file_name;
    private String down_url;
    private String save_path;

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }
}
