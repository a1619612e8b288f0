/*
 * Stores count as a float, count_m and agent_id as ints, and agent_rate, share_title,
 * share_content, share_logo and url as strings, all read-only; agent_rate is text here, while
 * SetFanYongBean keeps its agent_rate as a float.
 */
package com.melleno.iejdnvhr.data.entity;

public class SpeadInfoBean {

    private float count;
    private int count_m;
    private String agent_rate;
    private int agent_id;
    private String share_title;
    private String share_content;
    private String share_logo;
    private String url;

    public float getCount() {
        return count;
    }

    public int getCount_m() {
        return count_m;
    }

    public String getUrl() {
        return url;
    }

    public String getAgent_rate() {
        return agent_rate;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_logo() {
        return share_logo;
    }
}
