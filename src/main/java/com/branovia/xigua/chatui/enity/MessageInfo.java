/*
 * Chat item whose type picks its adapter layout through getItemType; the other fields are public
 * and set directly.
 */
package com.branovia.xigua.chatui.enity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 聊天消息。type 0 是自己发的（右侧），1 是对方发的（左侧），2 是带选项的问题。
 */
public class MessageInfo implements MultiItemEntity {

    /**
     * 消息的聊天编号，回答问题时沿用问题的编号发给 user/chat。
     */
    public String urcid;
    public int type;
    public String content;
    /**
     * 对方头像地址，type 1 和 2 显示。
     */
    public String robotImg;
    /**
     * 只对问题（type 2）有意义："2" 表示已选过答案，选项不再显示。
     */
    public String status;
    /**
     * 问题和答案，type 2 才有。
     */
    public Question questionAndAnswer;

    /**
     * Only id, type and content are set here; robotImg, status and questionAndAnswer stay null, as
     * for a locally typed message.
     */
    public MessageInfo(String urcid, int type, String content) {
        this.urcid = urcid;
        this.type = type;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
