/*
 * Configures a custom image captcha: when the JCaptcha list engine builds its factories, this
 * class registers one Gimpy factory. That factory pairs a random word generator with a renderer,
 * and the renderer combines a font generator, a plain background and a text paster that draws each
 * word in random dark colours.
 */
package Sistema;

import com.octo.captcha.component.image.backgroundgenerator.BackgroundGenerator;
import com.octo.captcha.component.image.backgroundgenerator.GradientBackgroundGenerator;
import com.octo.captcha.component.image.color.RandomRangeColorGenerator;
import com.octo.captcha.component.image.fontgenerator.FontGenerator;
import com.octo.captcha.component.image.fontgenerator.RandomFontGenerator;
import com.octo.captcha.component.image.textpaster.RandomTextPaster;
import com.octo.captcha.component.image.textpaster.TextPaster;
import com.octo.captcha.component.image.wordtoimage.ComposedWordToImage;
import com.octo.captcha.component.image.wordtoimage.WordToImage;
import com.octo.captcha.component.word.wordgenerator.RandomWordGenerator;
import com.octo.captcha.component.word.wordgenerator.WordGenerator;
import com.octo.captcha.engine.image.ListImageCaptchaEngine;
import com.octo.captcha.image.gimpy.GimpyFactory;

import java.awt.Color;
import java.awt.Font;

/**
 * Clase que genera el Engine, el cual contiene los objetos que nos ayudaran a general nuestro captcha de manera personalizada
 *
 */
public  class MyCaptchaEngine extends ListImageCaptchaEngine
{
    @Override
    protected void buildInitialFactories()
    {       
        // Captcha words are drawn only from the characters in this string.
        WordGenerator wgen = new RandomWordGenerator("abcdefghijklmnopqrstvwxyz123456789");

        // Each RGB channel is limited to 0 to 100 out of 255, so text always comes out dark
        // against the white background.
        RandomRangeColorGenerator cgen = new RandomRangeColorGenerator(new int[]{0, 100},new int[]{0, 100}, new int[]{0, 100});
        // Words are 4 to 5 characters long, coloured with cgen.
        TextPaster textPaster = new RandomTextPaster(4, 5, cgen,true);

        // The image is 200 by 60 pixels, and because both gradient colours are white the
        // background is plain white.
        BackgroundGenerator backgroundGenerator = new GradientBackgroundGenerator(200, 60, new Color(255,255,255), new Color(255,255,255));

        Font[] fontsList = new Font[]{
            new Font("Open Sans", 10, 10),
            new Font("Open Sans", 10, 10),
        };
        // The minimum and maximum size are both 35, so every glyph is rendered at size 35 in a
        // font picked from fontsList.
        FontGenerator fontGenerator = new RandomFontGenerator(35, 35,fontsList);

        WordToImage wordToImage = new ComposedWordToImage(fontGenerator , backgroundGenerator, textPaster );
                addFactory(new GimpyFactory(wgen,wordToImage) );
    }

}
