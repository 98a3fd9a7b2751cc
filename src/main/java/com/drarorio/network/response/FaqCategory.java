/*
 * Gson model for a named FAQ category holding a list of question entries; the nested FaqQuestion
 * pairs a question with its content text. Gson fills both levels from the JSON keys named in the
 * annotations. An absent faqs key leaves the list null rather than empty, so callers iterating it
 * must allow for null.
 */
package com.drarorio.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FaqCategory {

    @SerializedName("faqs")
    private List<FaqQuestion> faqs;

    @SerializedName("name")
    private String name;

    /**
     * Static nested so Gson can create it without an enclosing FaqCategory instance.
     */
    public static final class FaqQuestion {

        @SerializedName("content")
        private String content;

        @SerializedName("question")
        private String question;

        public final String getContent() {
            return this.content;
        }

        public final String getQuestion() {
            return this.question;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setQuestion(String question) {
            this.question = question;
        }
    }

    public final List<FaqQuestion> getFaqs() {
        return this.faqs;
    }

    public final String getName() {
        return this.name;
    }

    public final void setFaqs(List<FaqQuestion> faqs) {
        this.faqs = faqs;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
