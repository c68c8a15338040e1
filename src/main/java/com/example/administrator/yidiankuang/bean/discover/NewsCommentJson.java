package com.example.administrator.yidiankuang.bean.discover;

import java.util.List;

/**
 * The comment list answer: status 1 with one page of comments (data may be absent), another
 * status with message.
 */
public class NewsCommentJson {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One comment. child holds the replies to it, in the same shape (their own child is
         * empty); count_comment is the number of replies.
         */
        public static class ListBean {
            private int comment_id;
            private String nickname;
            private String head_pic;
            private String content;
            private String add_time;
            private int zan_num;
            private int count_comment;
            private List<ListBean> child;

            public int getComment_id() {
                return comment_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getZan_num() {
                return zan_num;
            }

            public int getCount_comment() {
                return count_comment;
            }

            public List<ListBean> getChild() {
                return child;
            }
        }
    }
}
