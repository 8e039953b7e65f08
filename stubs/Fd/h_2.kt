// Stand-in for Glide's bitmap transformation CircleCrop under the short name the release build gave it (Fd.h_2,
// called by app.organization.events.SchoolsAdapter2): the real com.bumptech.glide.load.resource.bitmap.CircleCrop.
package Fd

typealias h_2 = com.bumptech.glide.load.resource.bitmap.CircleCrop
