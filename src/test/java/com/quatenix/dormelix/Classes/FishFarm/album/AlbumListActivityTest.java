/*
 * Opens AlbumListActivity with "fishfarmsId" 1 against the API server and waits until the grid
 * holds one photo with a laid-out image view. It then checks the photo's URL and the pixels the
 * view draws. The server runs once for the whole class, while freshStart runs before each test.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/** A pond's album (opened from the pond page with its id): the grid shows and draws the pond's photos from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListActivityTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so every test here shares the same running server.
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsThePondsPhotos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumListActivity.class).putExtra("fishfarmsId", "1");
        AlbumListActivity page = Robolectric.buildActivity(AlbumListActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        RecyclerView grid = (RecyclerView) TestSupport.find(root, R.id.lrvhRecyclerView);
        // Waits for three things: exactly one item in the adapter, an iv_image in the grid, and a
        // height above zero. Together they ensure the cell is laid out before its URL and pixels
        // are checked.
        TestSupport.waitUntil("the photos", () -> page.albumAdapter.getData().size() == 1 && TestSupport.find(grid, R.id.iv_image) != null
                && TestSupport.find(grid, R.id.iv_image).getHeight() > 0);
        // The expected URL is built on the server's base address, read from the
        // ApiServer.BASE_PROPERTY system property, followed by /pond/1.jpg.
        assertEquals(System.getProperty(ApiServer.BASE_PROPERTY) + "/pond/1.jpg", ((FishFarmAlbumModel) page.albumAdapter.getData().get(0)).getAvailableUrl());
        // the photo as the grid draws it: the stand-in's one-colour picture of the seed's path
        View photo = TestSupport.find(grid, R.id.iv_image);
        // Checking drawn pixels needs the native graphics mode turned on for this test; the wait
        // ends once the view shows this colour.
        TestSupport.waitUntilDrawn("the drawn photo", photo, 0xFF5B9A68);
    }
}
