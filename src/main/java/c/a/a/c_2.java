package c.a.a;

import android.content.Context;

import app.glide.ImageRequestManager;

final class c_2 implements c.a.a.c.n.a_2 {
    @Override
    public o a(e_2 glide, c.a.a.c.i lifecycle, c.a.a.c.o treeNode, Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
