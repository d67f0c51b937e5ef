/*
 * A Room entity: each column is a private field with a getter and a setter. Besides the stored
 * fields it derives two addresses: a download address from console and downloadLink, and a cover
 * address from conver, fileName and console. The list adapters compare rows by uudd and fav and
 * match a row to its Download by fetchLink.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solvinex.retro_saga.common.DownloadUtils;

import app.image.ImageBindings;

/**
 * One game of the catalogue: a row of table "game", as GameDaoImpl reads and writes it.
 */
@Entity(tableName = "game")
public class GameItem {
    /**
     * The key of the table. DIFF_CALLBACK treats rows with equal uudd as the same game, and the
     * detail screen receives it as EXTRA_GAME_UID.
     */
    @PrimaryKey
    @ColumnInfo(name = "uudd")
    private long uudd;

    @ColumnInfo(name = "conver")
    private String conver;

    /**
     * The field fav maps to column is_fav. A change to it counts as changed contents in
     * DIFF_CALLBACK and redraws the row.
     */
    @ColumnInfo(name = "is_fav")
    private boolean fav;

    @ColumnInfo(name = "genre")
    private String genre;

    @ColumnInfo(name = "region")
    private String region;

    @ColumnInfo(name = "console")
    private String console;

    @ColumnInfo(name = "start_by")
    private String startBy;

    /**
     * The file size is stored as text, not as a number, so it cannot be summed or sorted
     * numerically without parsing.
     */
    @ColumnInfo(name = "file_size")
    private String fileSize;

    @ColumnInfo(name = "file_name")
    private String fileName;

    @ColumnInfo(name = "views")
    private long views;

    /**
     * Not a full address by itself; getLink combines it with console.
     */
    @ColumnInfo(name = "download_link")
    private String downloadLink;

    @ColumnInfo(name = "game_pwd")
    private String gamePwd;

    @ColumnInfo(name = "fav_time_stamp")
    private long favTimeStamp;

    @ColumnInfo(name = "last_play_time_stamp")
    private long lastPlayTimeStamp;

    /**
     * Kept apart from lastPlayTimeStamp, which getTimestamp returns.
     */
    @ColumnInfo(name = "download_time_stamp")
    private long downloadTimeStamp;

    @ColumnInfo(name = "real_game_file")
    private String realGameFile;

    /**
     * Must equal the Download's URL exactly for this row to find its download in BaseListAdapter
     * and in positionOf. In positionOf, a null value never matches.
     */
    @ColumnInfo(name = "fetch_link")
    private String fetchLink;

    /**
     * Room can create rows through this no-argument constructor and fill them with the setters.
     */
    public GameItem() {
    }

    public long getUudd() {
        return uudd;
    }

    public void setUudd(long uudd) {
        this.uudd = uudd;
    }

    public String getConver() {
        return conver;
    }

    public void setConver(String conver) {
        this.conver = conver;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getConsole() {
        return console;
    }

    public void setConsole(String console) {
        this.console = console;
    }

    public String getStartBy() {
        return startBy;
    }

    public void setStartBy(String startBy) {
        this.startBy = startBy;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getViews() {
        return views;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getGamePwd() {
        return gamePwd;
    }

    public void setGamePwd(String gamePwd) {
        this.gamePwd = gamePwd;
    }

    public long getFavTimeStamp() {
        return favTimeStamp;
    }

    public void setFavTimeStamp(long favTimeStamp) {
        this.favTimeStamp = favTimeStamp;
    }

    public long getLastPlayTimeStamp() {
        return lastPlayTimeStamp;
    }

    public void setLastPlayTimeStamp(long lastPlayTimeStamp) {
        this.lastPlayTimeStamp = lastPlayTimeStamp;
    }

    public long getDownloadTimeStamp() {
        return downloadTimeStamp;
    }

    public void setDownloadTimeStamp(long downloadTimeStamp) {
        this.downloadTimeStamp = downloadTimeStamp;
    }

    public String getRealGameFile() {
        return realGameFile;
    }

    public void setRealGameFile(String realGameFile) {
        this.realGameFile = realGameFile;
    }

    public String getFetchLink() {
        return fetchLink;
    }

    public void setFetchLink(String fetchLink) {
        this.fetchLink = fetchLink;
    }

    /** The address of the game's file on the download host. */
    public String getLink() {
        // Delegates to DownloadUtils.buildSystemUrl with console and downloadLink, so the address
        // changes when either field changes.
        return DownloadUtils.buildSystemUrl(console, downloadLink);
    }

    /** The cover address that ImageBindings.loadImage shows for this row. */
    public String getImageUrl() {
        // Delegates to ImageBindings.getCoverUrl. Nothing is cached, so each call builds the
        // address again from the current fields.
        return ImageBindings.getCoverUrl(conver, fileName, console);
    }

    public long getTimestamp() {
        // Returns the last-play time, not the download or favourite time, so anything ordered by
        // getTimestamp is ordered by recent play.
        return lastPlayTimeStamp;
    }
}
