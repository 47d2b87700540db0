/*
 * Builds each Glide RequestManager by passing the given Glide instance, lifecycle, tree node and
 * context unchanged to the RequestManager constructor, adding nothing of its own.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new RequestManager(glide, lifecycle, treeNode, context);
    }
}
