/*
 * Copies launch extras into the public fields of a VideoPlayActivityNew when ARouter injects into
 * it, which the activity does at the start of onCreate. Each field keeps its current value when
 * its extra is absent, so any default already in the field survives. The only exception is
 * headerBean, which is read with no fallback.
 */
package com.jaldavan.player;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivityNew$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public final void inject(Object target) {
        // Looked up again through ARouter on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        VideoPlayActivityNew substitute = (VideoPlayActivityNew)target;
        // With no "videoInfo" extra this leaves headerBean null, and onCreate then relies on the
        // workId extra instead of the header.
        substitute.headerBean = substitute.getIntent().getParcelableExtra("videoInfo");
        // String extras go through getExtras() with a null guard, because an intent without extras
        // returns a null Bundle; with a Bundle, getString returns the field's current value when
        // the key is missing.
        substitute.workId = substitute.getIntent().getExtras() == null ? substitute.workId : substitute.getIntent().getExtras().getString("workId", substitute.workId);
        substitute.collectId = substitute.getIntent().getExtras() == null ? substitute.collectId : substitute.getIntent().getExtras().getString("collectId", substitute.collectId);
        // The Intent's primitive getters already return the given default when there are no
        // extras, so this line needs no null guard.
        substitute.isDownLoad = substitute.getIntent().getBooleanExtra("isDownLoad", substitute.isDownLoad);
        substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
        substitute.videoTitle = substitute.getIntent().getExtras() == null ? substitute.videoTitle : substitute.getIntent().getExtras().getString("videoTitle", substitute.videoTitle);
        substitute.videoCover = substitute.getIntent().getExtras() == null ? substitute.videoCover : substitute.getIntent().getExtras().getString("videoCover", substitute.videoCover);
        substitute.albumId = substitute.getIntent().getExtras() == null ? substitute.albumId : substitute.getIntent().getExtras().getString("albumId", substitute.albumId);
        substitute.album_vid = substitute.getIntent().getExtras() == null ? substitute.album_vid : substitute.getIntent().getExtras().getString("album_vid", substitute.album_vid);
        // Stays at the field's value, 0 unless set, when absent; playEpisode matches it against
        // episode numbers only while album_vid is empty.
        substitute.album_episode = substitute.getIntent().getIntExtra("album_episode", substitute.album_episode);
        substitute.source_page = substitute.getIntent().getExtras() == null ? substitute.source_page : substitute.getIntent().getExtras().getString("source_page", substitute.source_page);
    }
}
