package com.fendelix.open.card.bean

import java.io.Serializable
import java.util.ArrayList

import org.litepal.crud.LitePalSupport

class PersonInfoB : LitePalSupport(), Serializable {

    var email: String = "" //电子邮箱
    var wechatid: String = "" //微信号
    var name: String = "" //名
    var cogname: String = "" //姓
    var sex: String = "" //性别（0女，1男）
    var document: String = "" //证件号
    var numer: String = ""//护照号
    var numerDate: String = ""//签发时间
    var birthPlace: String = ""//出生地
    var birthDate: String = "" //出生日期
    var birthCountry: String = "" //出生国家
    var cf: String = "" //税号
    var piva: String = ""//公司税号
    var company: String = ""//公司名称
    var street: String = "" //公司街道
    var floor: String = "" //公司楼层
    var province: String = "" //公司省市
    var city: String = ""  //公司市
    var cap: String = "" //公司邮编
    var storeNo: String = ""//营业执照号
    var addressType: String = "0"//地址同身份证 0不同 1相同
    var zjPicZ: String = "" //证件照
    var zjPicF: String = "" //证件照
    /**
     * Starts as an empty list, so it is not null by default.
     */
    var zjPicOther: List<OtherIDCImgBean> = ArrayList() //其他证件照
    /**
     * Java serialization skips this transient field; it defaults to an empty JSON array.
     */
    @Transient
    var zjPicOtherJson: String = "[]"
    var khPhone: String = ""
    var countryCity: String = ""//国家市
    var greenCard: String = ""//绿卡号
    var postImg: String? = null//签名图片地址
    /**
     * Also transient, so a deserialized copy has videoPath null.
     */
    @Transient
    var videoPath: String? = null//视频路径
}
