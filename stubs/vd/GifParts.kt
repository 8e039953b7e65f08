// Stand-in for Glide's GIF classes under the short names the release build gave them (vd.i_2, vd.j_2, called by
// app.organization.events.SchoolsAdapter2): the real GifDrawable and GifDrawableTransformation.
package vd

typealias i_2 = com.bumptech.glide.load.resource.gif.GifDrawable
typealias j_2 = com.bumptech.glide.load.resource.gif.GifDrawableTransformation
